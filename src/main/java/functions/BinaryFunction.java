/*
 * Kotlin's Function2 under the name the Java coroutine blocks implement.
 */
package functions;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
