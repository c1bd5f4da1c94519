/*
 * Subclassing TypeToken keeps the ArrayList<String> type argument at runtime, so Gson can
 * deserialize a JSON array of strings into it.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SmartProfileTypeToken extends TypeToken<ArrayList<String>> {

}
