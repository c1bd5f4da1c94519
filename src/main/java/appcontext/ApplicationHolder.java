/*
 * Gives code without a Context the running application's context.
 */
package appcontext;

import android.content.Context;

import com.oblavel.bitbak2024.app.App;

public final class ApplicationHolder {
    private ApplicationHolder() {
    }

    public static Context getContext() {
        return App.instance.getApplicationContext();
    }

    public static Context appContext() {
        return getContext();
    }
}
