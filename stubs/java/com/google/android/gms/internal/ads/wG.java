// Stand-in for the Google Mobile Ads SDK internals: plain placeholder, no ad service here.
package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.function.Consumer;

public class wG {
    private final Set<?> set;

    public wG(Set<?> set) {
        this.set = set;
    }

    /** Hands the event to each element of the set that is a Consumer. */
    @SuppressWarnings("unchecked")
    public final void N0(Object event) {
        for (Object o : set) {
            if (o instanceof Consumer) {
                ((Consumer<Object>) o).accept(event);
            }
        }
    }
}
