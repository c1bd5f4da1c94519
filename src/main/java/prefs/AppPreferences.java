/*
 * Every stored setting of the app as a key with a typed default, read and written through
 * AppStorage under the key's name.
 */
package prefs;

import android.content.SharedPreferences;

import storage.AppStorage;

/**
 * Each constant's name() is its stored key, so renaming a constant leaves its stored value under
 * the old key, where it is no longer read.
 */
public enum AppPreferences {
    APP_LAUNCH_COUNT(0),
    APP_VERSION(0f),
    AUTO_CONNECT_PING(false),
    AUTO_DIALOG_SHOWED(false),
    /** The disconnecting screen's native ad unit; it needs one to open. */
    BANNER_NATIVE_AD_UNIT_1("banner_native_1"),
    /**
     * A null default makes getString return null until a value is set.
     */
    BASE_URL((String) null),
    CONNECTION_STATUS(false),
    CONNECTION_TIMER(0),
    DIS_CONNECT_DELAY(0),
    FORCE_UPDATE(false),
    FOREIGN_SMART(false),
    INTERSTITIAL_CONNECT_AD_UNIT((String) null),
    INTERSTITIAL_SMART_CONNECT_AD_UNIT((String) null),
    INTERSTITIAL_SMART_DISCONNECT_AD_UNIT((String) null),
    INT_CON_ACTIVE(false),
    INT_SMART_CON_ACTIVE(false),
    INT_SMART_CON_INTERVAL(0),
    INT_SMART_DISCONNECT_ACTIVE(false),
    INT_SMART_DISCONNECT_INTERVAL(0),
    IS_CONNECTING_ACTIVITY_NOT_SEEN(false),
    IS_FIRST_TIME_LAUNCH(true),
    IS_IRANIAN_USER(false),
    LOAD_ADS_BY_VPN(false),
    LOCATION_NAME((String) null),
    SELECTED_LOCATION((String) null),
    SELECTED_LOCATION_SERVER_INDEX(0),
    SHOW_ADMOB_ADS(false),
    SMART_ACTIVE(false),
    UPDATE_LINK((String) null),
    /** 889999999 stands for no limit, as the stop receiver stores it. */
    USER_CONNECTION_LIMIT(889999999),
    USER_CONNECTION_LIMIT_INCREASED(889999999),
    smartAdsScenario(false);

    /**
     * The boxed type of the default decides which getter works: getInt needs an Integer default
     * and getBoolean a Boolean one. Any other cast throws ClassCastException, and a null default
     * unboxed by getInt or getBoolean throws NullPointerException.
     */
    private final Object defaultValue;

    AppPreferences(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Fetched through AppStorage on each access, so every key lives in its one app_storage file.
     */
    private static SharedPreferences store() {
        return AppStorage.getInstance().preferences();
    }

    public int getInt() {
        return store().getInt(name(), (Integer) defaultValue);
    }

    public void setInt(int value) {
        // apply() changes the in-memory map at once and writes to disk in the background, so a get
        // straight after sees the new value.
        store().edit().putInt(name(), value).apply();
    }

    public boolean getBoolean() {
        return store().getBoolean(name(), (Boolean) defaultValue);
    }

    public void setBoolean(boolean value) {
        store().edit().putBoolean(name(), value).apply();
    }

    public String getString() {
        return store().getString(name(), (String) defaultValue);
    }

    public void setString(String value) {
        store().edit().putString(name(), value).apply();
    }

    public float getFloat() {
        return store().getFloat(name(), (Float) defaultValue);
    }

    public void setFloat(float value) {
        store().edit().putFloat(name(), value).apply();
    }
}
