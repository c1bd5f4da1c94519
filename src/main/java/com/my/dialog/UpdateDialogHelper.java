/*
 * Two static native entry points, one fetching update details and one showing an UpdateInfo in a
 * dialog for a Context.
 */
package com.my.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.oblavel.bitbak2024.R;

import prefs.AppPreferences;

import np.dcc.protect.EntryPoint;

public class UpdateDialogHelper {
    public static void fetchUpdateInfoAndShowDialog(Context context) {
        String baseUrl = AppPreferences.BASE_URL.getString();
        if (baseUrl != null) {
            new FetchUpdateTask(context).execute(baseUrl + "update");
        }
    }

    public static void showUpdateDialog(Context context, UpdateInfo updateInfo) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        ((TextView) view.findViewById(R.id.tvUpdateTitle)).setText(updateInfo.getTitle());
        ((TextView) view.findViewById(R.id.tvUpdateDescription)).setText(updateInfo.getDescription());
        Button no = view.findViewById(R.id.btnUpdateNo);
        no.setText(updateInfo.getButtonno());
        no.setOnClickListener(new UpdateDialogHelper$1(dialog));
        view.findViewById(R.id.btnUpdateDownload).setOnClickListener(new UpdateDialogHelper$2(updateInfo, context, dialog));
        dialog.show();
    }

    static {
        EntryPoint.stub(16);
    }
}
