// Stand-in for the Google Mobile Ads SDK internals: plain placeholder, no ad service here.
package com.google.android.gms.internal.ads;

public abstract class PH {
    public abstract void a(int mediaItemIndex, long positionMs);

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract int e();

    public abstract int f();

    public abstract int g();

    public abstract void h();

    public abstract long i();

    public abstract long j();

    public abstract long k();

    public abstract sd l();

    public abstract Of m();

    public abstract boolean n();

    public abstract void o();

    public abstract boolean p();
}
