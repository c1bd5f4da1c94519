/*
 * The app's key-value store: one private SharedPreferences file of the application.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.ApplicationHolder;

public final class AppStorage {
    public static final String FILE_NAME = "app_storage";
    private static final AppStorage INSTANCE = new AppStorage();

    private AppStorage() {
    }

    public static AppStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Read anew on each call, so the store always belongs to the running application.
     */
    public SharedPreferences preferences() {
        return ApplicationHolder.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
