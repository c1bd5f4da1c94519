/*
 * Click listener holding the AlertDialog it was built with; its native onClick is the only method
 * that can read that dialog.
 */
package com.my.dialog;

import android.app.AlertDialog;
import android.view.View;

import np.dcc.protect.EntryPoint;

class UpdateDialogHelper$1 implements View.OnClickListener {
    private final AlertDialog val$dialog;

    UpdateDialogHelper$1(AlertDialog dialog) {
        this.val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
    }

    static {
        EntryPoint.stub(22);
    }
}
