/*
 * Returns, on each invoke, the preference under key pref_mode in the captured SettingsFragment via
 * U, cast to ListPreference, so another preference type there throws ClassCastException.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import androidx.preference.ListPreference;

import l7.i;

public final class ModePrefFinder extends i implements k7.a_2 {
    public final SettingActivity.SettingsFragment fragment;

    public ModePrefFinder(SettingActivity.SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return (ListPreference) this.fragment.U("pref_mode");
    }
}
