// Stand-in for the Google Mobile Ads SDK internals: plain placeholder, no ad service here.
package com.google.android.gms.internal.ads;

/** A simple condition: f() opens it, d() is a no-op check. */
public class g0_2 {
    private boolean open;

    public g0_2(int unused) {
    }

    public synchronized void d() {
    }

    public synchronized void f() {
        open = true;
    }
}
