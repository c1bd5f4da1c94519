/*
 * Kotlin's Unit under the name the Java callbacks return.
 */
package core;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
