/*
 * Pairs a server guid with a test delay in milliseconds as a value object. Equality needs both
 * fields to match, and guid is compared through Checks.areEqual.
 */
package home.support;

import runtime.Checks;

public final class ServerDelay {
    public String guid;
    public long testDelayMillis;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerDelay)) {
            return false;
        }
        ServerDelay o = (ServerDelay) other;
        if (!Checks.areEqual(this.guid, o.guid)) {
            return false;
        }
        return this.testDelayMillis == o.testDelayMillis;
    }

    @Override
    public int hashCode() {
        int result = guid.hashCode();
        // Folds the 64-bit delay into 32 bits by XORing its high and low halves, then mixes it
        // with the guid hash using the multiplier 31; for example, 1L << 32 folds to 1.
        result = 31 * result + (int) (testDelayMillis ^ (testDelayMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ServerDelay(guid=" + guid + ", testDelayMillis=" + testDelayMillis + ")";
    }
}
