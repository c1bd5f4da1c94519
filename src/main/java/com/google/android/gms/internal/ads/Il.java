/*
 * Holds one Gl given at construction and returns it unchanged from zzb().
 */
package com.google.android.gms.internal.ads;

public final class Il implements zH {
    public final Gl a;

    public Il(Gl a) {
        this.a = a;
    }

    @Override
    public final Object zzb() {
        return a;
    }
}
