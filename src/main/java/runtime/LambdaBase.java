/*
 * Kotlin's lambda base class under the name the Java callbacks extend; the arity is handed on.
 */
package runtime;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
