/*
 * Interface whose callbacks take a YI source; b() also receives a WJ array and an nL array.
 */
package com.google.android.gms.internal.ads;

public interface lI {

    void a(YI source);

    void b(YI source, WJ[] components, nL[] selections);

    boolean c(kI state);

    void d(YI source);

    void e(YI source);

    boolean f(kI state);

    long zzb();

    wL zzj();
}
