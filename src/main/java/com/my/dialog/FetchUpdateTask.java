/*
 * AsyncTask that takes String arguments and yields an UpdateInfo; parsing, the background work and
 * result handling are all native, and it keeps the Context it was created with.
 */
package com.my.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import np.dcc.protect.EntryPoint;

public class FetchUpdateTask extends AsyncTask<String, Void, UpdateInfo> {
    public FetchUpdateTask(Context context) {
        this.context = context;
    }

    private UpdateInfo parseJSONToUpdateInfo(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new UpdateInfo(object.optString("title"), object.optString("description"), object.optString("download"),
                    object.optString("buttonno"), object.optString("version"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    protected UpdateInfo doInBackground(String... strings) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(strings[0]).build()).execute()) {
            return response.isSuccessful() ? parseJSONToUpdateInfo(response.body().string()) : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(UpdateInfo updateInfo) {
        if (updateInfo != null && isNewer(updateInfo.getVersion(), appVersion())) {
            UpdateDialogHelper.showUpdateDialog(context, updateInfo);
        }
    }

    private String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * Compares dotted versions part by part as numbers: 3.10 is newer than 3.2.
     */
    static boolean isNewer(String version, String current) {
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseOrZero(a[i]) : 0;
            int y = i < b.length ? parseOrZero(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parseOrZero(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Context context;

    static {
        EntryPoint.stub(21);
    }
}
