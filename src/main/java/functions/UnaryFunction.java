/*
 * Kotlin's Function1 under the name the Java callbacks implement.
 */
package functions;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction<P, R> extends Function1<P, R> {
}
