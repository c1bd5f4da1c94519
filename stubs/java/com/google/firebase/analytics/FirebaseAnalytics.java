// Stand-in for the Firebase Analytics SDK: nothing is sent anywhere; events are kept in memory
// and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    /** One logged event: its name and the bundle it was logged with. */
    public record Event(String name, Bundle params) {
    }

    /** Every event logged in this process, oldest first. */
    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private static FirebaseAnalytics instance;

    public final Recorder a = new Recorder();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.b(params, null, name, false);
    }

    public static final class Recorder {
        public void b(Bundle bundle, String origin, String name, boolean flag) {
            EVENTS.add(new Event(name, bundle));
            Log.d("FirebaseAnalytics", "event " + name + " " + bundle);
        }
    }
}
