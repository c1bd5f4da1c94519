/*
 * Handles the update button in the update dialog. It clears isServerFetched, opens the update link
 * from preferences, clears the button's animation, dismisses the dialog and then calls the
 * activity's onStop. The activity, the dialog binding and the dialog are captured at construction
 * and checked before use.
 */
package home.support;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import dialogbinding.UpdateDialogBinding;
import prefs.AppPreferences;
import runtime.Checks;

/**
 * Callbacks to actions on updated app links.
 */
public final class UpdateLinkClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final UpdateDialogBinding binding;
    public final Dialog dialog;

    public UpdateLinkClickListener(MainActivity mainActivity, UpdateDialogBinding updateBinding, Dialog dialog) {
        this.activity = mainActivity;
        this.binding = updateBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int flag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = activity;
        Checks.checkParameter("this$0", mainActivity);
        UpdateDialogBinding updateBinding = binding;
        Checks.checkParameter("$rBinding", updateBinding);
        Dialog dialog = this.dialog;
        Checks.checkParameter("$dialog", dialog);
        // Set to false before leaving, the reverse of the proceed path in DialogClickListener kind
        // 1.
        mainActivity.isServerFetched = false;
        // The link is read at click time, so the latest saved UPDATE_LINK is used.
        Intent launchIntent = new Intent("android.intent.action.VIEW", Uri.parse(AppPreferences.UPDATE_LINK.getString()));
        mainActivity.startActivity(launchIntent);
        ((ButtonRegular) updateBinding.btnUpdate).clearAnimation();
        dialog.dismiss();
        mainActivity.onStop();
    }
}
