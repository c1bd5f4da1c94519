/*
 * Wraps an fI and forwards every call to it, always calling c.d() first. The constructor builds b
 * with this object as its second argument and then calls c.f(). The fields c and b are the only
 * state.
 */
package com.google.android.gms.internal.ads;

import android.view.Surface;

public final class II extends PH {

    public final g0_2 c =
            new g0_2(3);
    public final fI b;

    /**
     * c.f() sits in finally, so it runs even when fI's constructor throws; the exception still
     * propagates and no II is returned.
     */
    public II(UH builder) {
        try {
            b = new fI(builder, this);
        } finally {
            c.f();
        }
    }


    public final void A(LI listener) {
        c.d();
        b.N(listener);
    }

    public final void r(eK metadataOutput) {
        c.d();
        b.r(metadataOutput);
    }

    public final void q(LI listener) {
        c.d();
        b.q(listener);
    }

    @Override
    public final void a(int mediaItemIndex, long positionMs) {
        c.d();
        b.a(mediaItemIndex, positionMs);
    }

    @Override
    public final int b() {
        // Here b names the field, not this method, so the call forwards to fI.b().
        c.d();
        return b.b();
    }

    @Override
    public final int c() {
        c.d();
        return b.c();
    }

    @Override
    public final int d() {
        c.d();
        return b.d();
    }

    @Override
    public final int e() {
        c.d();
        return b.e();
    }

    @Override
    public final int f() {
        c.d();
        return b.f();
    }

    @Override
    public final int g() {
        c.d();
        return b.g();
    }

    @Override
    public final void h() {
        c.d();
        // Forwards to b.E(), the same call o() makes.
        b.E();
    }

    @Override
    public final long i() {
        c.d();
        return b.i();
    }

    @Override
    public final long j() {
        c.d();
        return b.j();
    }

    @Override
    public final long k() {
        c.d();
        return b.k();
    }

    @Override
    public final sd l() {
        c.d();
        return b.l();
    }

    @Override
    public final Of m() {
        c.d();
        return b.m();
    }

    @Override
    public final boolean n() {
        c.d();
        return b.n();
    }

    @Override
    public final void o() {
        c.d();
        // Same delegation as h(): both end in b.E().
        b.E();
    }

    @Override
    public final boolean p() {
        c.d();
        return b.p();
    }

    public final void B() {
        c.d();
        b.O();
    }

    public final void x(float value) {
        c.d();
        b.K(value);
    }

    public final void y() {
        c.d();
        b.L();
    }

    public final void v(boolean value) {
        c.d();
        b.I(value);
    }

    public final void u() {
        c.d();
        b.H();
    }

    public final void w(Surface surface) {
        c.d();
        b.J(surface);
    }

    public final long s() {
        c.d();
        return b.F();
    }

    public final long t() {
        c.d();
        return b.G();
    }

    public final void z() {
        c.d();
        b.M();
    }
}
