/*
 * Returns, on each invoke, the preference under key pref_mode in the captured SettingsFragment via
 * U, cast to ListPreference, so another preference type there throws ClassCastException.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import androidx.preference.ListPreference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModePrefFinder extends Lambda implements Function0 {
    public final SettingActivity.SettingsFragment fragment;

    public ModePrefFinder(SettingActivity.SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return (ListPreference) this.fragment.findPreference("pref_mode");
    }
}
