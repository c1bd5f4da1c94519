/*
 * Shows the settings screen. onCreate inflates the layout, hides one header icon, makes the other
 * icon finish the activity, and registers the SettingViewModel as a listener on the shared
 * preferences file named by u0_2.a. The nested SettingsFragment builds its preference tree from an
 * XML resource in V, using the fragment's preference manager u0. Its constructor creates four
 * finders that each fetch one preference by key.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import androidx.lifecycle.ViewModelLazy;

import androidx.preference.PreferenceManager;

import home.support.ActivityFactoryCallback;

import a6.I0_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.internal.ads.Dv;

import kotlin.jvm.JvmClassMappingKt;

import p4.j_2;

import kotlin.LazyKt;

import viewmodel.SettingViewModel;

public final class SettingActivity extends Hilt_SettingActivity {
    public static final int $stable = 0;
    public I0_2 binding;
    public final ViewModelLazy<SettingViewModel> viewModel;

    public SettingActivity() {
        ActivityFactoryCallback factoryProducer = new ActivityFactoryCallback(this, 6);
        // The SettingViewModel comes from the i holder built from three H_2 producers, variants 7,
        // 6 and 8, and onCreate reads it through getValue.
        viewModel = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(SettingViewModel.class), new ActivityFactoryCallback(this, 7), factoryProducer, new ActivityFactoryCallback(this, 8));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View binding1 = this.getLayoutInflater().inflate(2131558439, null, false);
        int v = 2131361844;
        View view = j_2.f(binding1, v);
        // The header view is required; if j_2.f returns null, the activity stops right away with
        // the resource name in the message instead of failing later on a null view.
        if (view == null) {
            String s = binding1.getResources().getResourceName(v);
            throw new NullPointerException("Missing required view with ID: " + s);
        }

        LinearLayoutCompat root = (LinearLayoutCompat) binding1;
        this.binding = new I0_2(root, Dv.p(view));
        this.setContentView(root);
        ((ImageView) ((Dv) this.binding.d).e).setVisibility(View.GONE);
        ((ImageView) ((Dv) this.binding.d).d).setVisibility(View.VISIBLE);
        ((ImageView) ((Dv) this.binding.d).d).setOnClickListener((v1 -> this.finish()));
        SettingViewModel model = (SettingViewModel) this.viewModel.getValue();

        // Registering the model itself means every change to this preferences file reaches it;
        // SettingsFragment.I opens the file under the same u0_2.a name.
        PreferenceManager.getDefaultSharedPreferences(model.getAppContext())
                .registerOnSharedPreferenceChangeListener(model);
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * Each finder keeps this fragment and looks up its key through U when invoked; all four
         * are handed to a.a_2.h here, before V has inflated any screen.
         */
        public SettingsFragment() {
            LazyKt.lazy(new FakeDnsPrefFinder(this));
            LazyKt.lazy(new LocalDnsPortPrefFinder(this));
            LazyKt.lazy(new VpnDnsPrefFinder(this));
            LazyKt.lazy(new ModePrefFinder(this));
        }

        @Override
        public final void onResume() {
            super.onResume();
            Context context = requireContext();
            PreferenceManager.getDefaultSharedPreferences(context);
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(2132148229);
        }
    }
}
