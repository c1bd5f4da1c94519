/*
 * androidx.viewbinding's child-view lookup under the name the bindings call.
 */
package p4;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class j_2 {
    private j_2() {
    }

    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
