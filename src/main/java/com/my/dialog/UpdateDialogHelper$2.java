/*
 * Click listener that keeps an UpdateInfo, a Context and an AlertDialog as final fields set at
 * construction; its native onClick is the only method that can read them.
 */
package com.my.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import np.dcc.protect.EntryPoint;

class UpdateDialogHelper$2 implements View.OnClickListener {
    private final UpdateInfo val$updateInfo;
    private final Context val$context;
    private final AlertDialog val$dialog;

    UpdateDialogHelper$2(UpdateInfo updateInfo, Context context, AlertDialog dialog) {
        this.val$updateInfo = updateInfo;
        this.val$context = context;
        this.val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(val$updateInfo.getDownload()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        val$context.startActivity(intent);
        val$dialog.dismiss();
    }

    static {
        EntryPoint.stub(23);
    }
}
