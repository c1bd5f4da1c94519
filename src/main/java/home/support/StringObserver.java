/*
 * Observer whose a method casts each value to String, so a non-String value throws
 * ClassCastException. hashCode is taken from RewardLogCallback.failedLogger, so all instances
 * share one hash.
 */
package home.support;

/**
 * Stub function to observe changes to string val.
 */
public final class StringObserver implements androidx.lifecycle.Observer {

    @Override
    public final void onChanged(Object object) {
        String str = (String) object;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof androidx.lifecycle.Observer &&
                object instanceof StringObserver && RewardLogCallback.failedLogger.equals(RewardLogCallback.failedLogger);
    }

    @Override
    public final int hashCode() {
        return RewardLogCallback.failedLogger.hashCode();
    }
}
