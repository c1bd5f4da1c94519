/*
 * Keeps the smart-connect profiles: the server addresses the smart VPN may connect to, stored as a
 * JSON array of strings. A server chosen by hand ends the smart state.
 */
package ads;

import com.google.gson.Gson;
import com.oblavel.bitbak2024.app.dto.LocationModel;
import com.oblavel.bitbak2024.app.dto.ServerModel;
import com.oblavel.bitbak2024.app.ui.smartsplash.SmartProfileTypeToken;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPreferences;
import storage.AppStorage;

public final class AdsHelper {
    public static final String PROFILES_KEY = "smart_profiles";

    private AdsHelper() {
    }

    public static List<String> getProfiles() {
        String json = AppStorage.getInstance().getString(PROFILES_KEY, null);
        List<String> profiles = json == null ? null : new Gson().fromJson(json, new SmartProfileTypeToken().getType());
        return profiles == null ? new ArrayList<>() : profiles;
    }

    public static void saveProfiles(List<String> profiles) {
        AppStorage.getInstance().putString(PROFILES_KEY, new Gson().toJson(profiles));
    }

    /**
     * Before the list is fetched, the stored location's servers stand in when no profile is kept.
     */
    public static void prepareProfiles() {
        String location = AppPreferences.SELECTED_LOCATION.getString();
        if (!getProfiles().isEmpty() || location == null) {
            return;
        }
        List<String> profiles = new ArrayList<>();
        for (ServerModel server : new Gson().fromJson(location, LocationModel.class).servers) {
            profiles.add(server.address);
        }
        saveProfiles(profiles);
    }

    public static void onServerSelected() {
        AppPreferences.SMART_ACTIVE.setBoolean(false);
    }
}
