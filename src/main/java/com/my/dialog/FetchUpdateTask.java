/*
 * AsyncTask that takes String arguments and yields an UpdateInfo; parsing, the background work and
 * result handling are all native, and it keeps the Context it was created with.
 */
package com.my.dialog;

import android.content.Context;
import android.os.AsyncTask;

import np.dcc.protect.EntryPoint;

public class FetchUpdateTask extends AsyncTask<String, Void, UpdateInfo> {
    public FetchUpdateTask(Context context) {
        this.context = context;
    }

    native private UpdateInfo parseJSONToUpdateInfo(String json);

    @Override
    protected native UpdateInfo doInBackground(String... strings);

    @Override
    protected native void onPostExecute(UpdateInfo updateInfo);

    private Context context;

    static {
        EntryPoint.stub(21);
    }
}
