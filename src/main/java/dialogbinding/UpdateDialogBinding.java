/*
 * View binding of the home screen's update dialog.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;

/**
 * Binds the dialog_force_update layout; its single button is looked up when the binding is built.
 */
public final class UpdateDialogBinding {
    public final View root;
    public final ButtonRegular btnUpdate;

    private UpdateDialogBinding(View root) {
        this.root = root;
        this.btnUpdate = root.findViewById(R.id.btnUpdate);
    }

    /**
     * With no parent, root stays unattached until the caller gives it to a dialog; btnUpdate is
     * null if the layout lacks that id.
     */
    public static UpdateDialogBinding inflate(LayoutInflater inflater) {
        return new UpdateDialogBinding(inflater.inflate(R.layout.dialog_force_update, null, false));
    }
}
