/*
 * Returns, on each invoke, the preference under key pref_local_dns_port in the captured
 * SettingsFragment via U, cast to EditTextPreference, so another preference type there throws
 * ClassCastException.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import androidx.preference.EditTextPreference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalDnsPortPrefFinder extends Lambda implements Function0 {
    public final SettingActivity.SettingsFragment fragment;

    public LocalDnsPortPrefFinder(SettingActivity.SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return (EditTextPreference) this.fragment.findPreference("pref_local_dns_port");
    }
}
