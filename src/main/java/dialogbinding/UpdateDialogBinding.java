/*
 * View binding of the home screen's update dialog.
 */
package dialogbinding;

import android.view.View;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;

public final class UpdateDialogBinding {
    public final View root;
    public final ButtonRegular btnUpdate;

    public UpdateDialogBinding(View root, ButtonRegular btnUpdate) {
        this.root = root;
        this.btnUpdate = btnUpdate;
    }
}
