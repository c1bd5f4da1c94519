/*
 * Sends the app's message broadcast: an int under "key", read by the home screen's message
 * receiver (9994 there means the VPN stopped and a server is to be chosen again).
 */
package a;

import android.content.Context;
import android.content.Intent;

public final class a_2 {
    public static final String ACTION_MESSAGE = "com.oblavel.bitbak2024.MESSAGE";

    private a_2() {
    }

    public static void k(Context context, int code) {
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("key", code);
        context.sendBroadcast(intent);
    }
}
