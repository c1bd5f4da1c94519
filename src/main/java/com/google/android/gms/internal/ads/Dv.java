/*
 * View binding of the settings header: its back icon (d) and its second icon (e).
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.oblavel.bitbak2024.R;

public final class Dv {
    public final View a;
    public final ImageView d;
    public final ImageView e;

    public Dv(View root, ImageView back, ImageView icon) {
        this.a = root;
        this.d = back;
        this.e = icon;
    }

    /**
     * Binds a header view that is already inflated. Both icons are required, and the error names
     * the header by its resource id.
     */
    public static Dv p(View view) {
        ImageView back = ViewBindings.findChildViewById(view, R.id.ivBack);
        ImageView icon = ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (back == null || icon == null) {
            // getResourceName throws Resources.NotFoundException instead when the header view has
            // no valid id.
            throw new NullPointerException("Missing required view in header: " + view.getResources().getResourceName(view.getId()));
        }
        return new Dv(view, back, icon);
    }
}
