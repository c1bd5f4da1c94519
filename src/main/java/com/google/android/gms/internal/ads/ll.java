/*
 * Each callback builds one object, kl with 0 or 1, or R4_2 holding the Xd, and passes it to the
 * inherited N0.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class ll extends wG implements ja {
    @Override
    public final void k0(Xd xd) {
        N0(new R4_2(16, xd));
    }

    @Override
    public final void zzb() {
        N0(new kl(1));
    }

    @Override
    public final synchronized void zzc() {
        N0(new kl(0));
    }

    public ll(Set set) {
        super(set);
    }
}
