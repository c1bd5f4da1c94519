// Stand-in for the Google Mobile Ads SDK internals: plain placeholder, no ad service here.
package com.google.android.gms.internal.ads;

public class R4_2 {
    public final int a;
    public final Xd b;

    public R4_2(int a, Xd b) {
        this.a = a;
        this.b = b;
    }
}
