/*
 * Two static native entry points, one fetching update details and one showing an UpdateInfo in a
 * dialog for a Context.
 */
package com.my.dialog;

import android.content.Context;

import np.dcc.protect.EntryPoint;

public class UpdateDialogHelper {
    public static native void fetchUpdateInfoAndShowDialog(Context context);

    public static native void showUpdateDialog(Context context, UpdateInfo updateInfo);

    static {
        EntryPoint.stub(16);
    }
}
