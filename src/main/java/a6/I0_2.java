/*
 * View binding of the settings layout: the root and its header (field d).
 */
package a6;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.internal.ads.Dv;

public final class I0_2 {
    public final LinearLayoutCompat a;
    public final Dv d;

    public I0_2(LinearLayoutCompat root, Dv header) {
        this.a = root;
        this.d = header;
    }
}
