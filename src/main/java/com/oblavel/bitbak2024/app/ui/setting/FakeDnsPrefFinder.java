/*
 * Returns, on each invoke, the preference under key pref_fake_dns_enabled in the captured
 * SettingsFragment via U, cast to CheckBoxPreference, so a preference of another type there throws
 * ClassCastException.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import androidx.preference.CheckBoxPreference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FakeDnsPrefFinder extends Lambda implements Function0 {
    public final SettingActivity.SettingsFragment fragment;

    public FakeDnsPrefFinder(SettingActivity.SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return (CheckBoxPreference) this.fragment.findPreference("pref_fake_dns_enabled");
    }
}
