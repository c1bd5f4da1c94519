/*
 * Handles button clicks on dialogs shown by the main activity, with kind choosing the action.
 * Kinds 0 and 2 do the same thing: they open the update link and finish the activity. Kind 1 marks
 * servers as fetched and continues past the dialog. Any other value stops the connecting animation
 * if it has started and resets the UI to disconnected. Each branch dismisses the dialog before it
 * opens links or changes the UI.
 */
package home.support;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import prefs.AppPreferences;
import runtime.Checks;

/**
 * Callbacks to actions on different dialog prompts.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    /**
     * Always sets kind 1; its parameters come in a different order from the three-argument
     * constructor.
     */
    public DialogClickListener(MainActivity mainActivity, Dialog dialog) {
        this.kind = 1;
        this.activity = mainActivity;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0 -> {
                int flag = MainActivity.DEFAULT_FLAG;
                Checks.checkParameter("$dialog", this.dialog);
                Checks.checkParameter("this$0", this.activity);
                this.dialog.dismiss();
                Intent launchIntent = new Intent("android.intent.action.VIEW");
                // The link is read from AppPreferences.UPDATE_LINK at click time, not when the
                // listener is built.
                launchIntent.setData(Uri.parse(AppPreferences.UPDATE_LINK.getString()));
                this.activity.startActivity(launchIntent);
                this.activity.finish();
            }
            case 1 -> {
                int flag = MainActivity.DEFAULT_FLAG;
                Checks.checkParameter("this$0", this.activity);
                Checks.checkParameter("$dialog", this.dialog);
                // isServerFetched is set before proceedAfterDialog runs, so that call already sees
                // it as true.
                this.activity.isServerFetched = true;
                this.dialog.dismiss();
                this.activity.proceedAfterDialog();
            }
            case 2 -> {
                int flag = MainActivity.DEFAULT_FLAG;
                Checks.checkParameter("$dialog", this.dialog);
                Checks.checkParameter("this$0", this.activity);
                this.dialog.dismiss();
                Intent launchIntent = new Intent("android.intent.action.VIEW");
                launchIntent.setData(Uri.parse(AppPreferences.UPDATE_LINK.getString()));
                this.activity.startActivity(launchIntent);
                this.activity.finish();
            }
            default -> {
                int flag = MainActivity.DEFAULT_FLAG;
                Checks.checkParameter("$dialog", this.dialog);
                Checks.checkParameter("this$0", this.activity);
                this.dialog.dismiss();
                // A null animation ends the branch with a throw; the dialog is already dismissed
                // by then, but the UI is not reset.
                Animation animation = this.activity.animation;
                if (animation == null) {
                    Checks.throwUninitialized("connectingAnimation");
                    throw null;
                }
                // The animation is stopped only if it has started, while the UI reset and the log
                // run either way.
                if (animation.hasStarted()) {
                    this.activity.stopConnectingAnimation();
                }
                this.activity.changeUiStateToDisconnected();
                Log.d(this.activity.logTag, "changeUiStateToDisConnectedNimbus -> 1");
            }
        }
    }
}
