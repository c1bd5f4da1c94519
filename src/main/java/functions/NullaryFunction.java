/*
 * Kotlin's Function0 under the name the Java callbacks implement.
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface NullaryFunction<R> extends Function0<R> {
}
