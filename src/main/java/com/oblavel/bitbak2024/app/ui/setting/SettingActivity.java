/*
 * Shows the settings screen. onCreate inflates the layout, hides one header icon, makes the other
 * icon finish the activity, and registers the SettingViewModel as a listener on the shared
 * preferences file named by u0_2.a. The nested SettingsFragment builds its preference tree from an
 * XML resource in V, using the fragment's preference manager u0. Its constructor creates four
 * finders that each fetch one preference by key.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import D1.i;

import E3.u0_2;

import Q1.H_2;

import a6.I0_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.internal.ads.Dv;

import l7.q_2;

import p4.j_2;

import s0.u_2;

import viewmodel.SettingViewModel;

public final class SettingActivity extends Hilt_SettingActivity {
    public static final int $stable = 0;
    public I0_2 binding;
    public final i viewModel;

    public SettingActivity() {
        H_2 factoryProducer = new H_2(this, 6);
        // The SettingViewModel comes from the i holder built from three H_2 producers, variants 7,
        // 6 and 8, and onCreate reads it through getValue.
        viewModel = new i(q_2.a(SettingViewModel.class), new H_2(this, 7), factoryProducer, new H_2(this, 8));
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
        model.d().getSharedPreferences(u0_2.a(model.d()), Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(model);
    }

    public static final class SettingsFragment extends s0.q_2 {

        /**
         * Each finder keeps this fragment and looks up its key through U when invoked; all four
         * are handed to a.a_2.h here, before V has inflated any screen.
         */
        public SettingsFragment() {
            a.a_2.h(new FakeDnsPrefFinder(this));
            a.a_2.h(new LocalDnsPortPrefFinder(this));
            a.a_2.h(new VpnDnsPrefFinder(this));
            a.a_2.h(new ModePrefFinder(this));
        }

        @Override
        public final void I() {
            super.I();
            Context context = O();
            context.getSharedPreferences(u0_2.a(context), Context.MODE_PRIVATE);
        }

        @Override
        public final void V() {
            u0_2 manager = this.u0;
            // u0 is set by the fragment's base onCreate, so calling V before that throws.
            if (manager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            } else {
                Context context = this.P();
                PreferenceScreen oldScreen = (PreferenceScreen) manager.g;
                manager.c = true;
                u_2 inflater = new u_2(context, manager);
                XmlResourceParser parser = context.getResources().getXml(2132148229);

                PreferenceScreen screen;
                try {
                    // The parser is closed in finally, so it is released even when inflation
                    // throws.
                    screen = (PreferenceScreen) inflater.c(parser, oldScreen);
                } finally {
                    parser.close();
                }

                screen.j(manager);
                // Any editor left on manager.f is committed with apply before the c flag, held
                // true since before inflation, drops back to false.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) manager.f;
                if (editor != null) {
                    editor.apply();
                }

                manager.c = false;
                PreferenceScreen oldRoot = (PreferenceScreen) manager.g;
                // The root is swapped only when it changed: the old root gets m() and w0 is set;
                // if x0 is true, message 1 is queued on z0, and the hasMessages check keeps
                // repeated calls from queuing it twice.
                if (screen != oldRoot) {
                    if (oldRoot != null) {
                        oldRoot.m();
                    }

                    manager.g = screen;
                    this.w0 = true;
                    if (this.x0) {
                        Handler handler = this.z0;
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }

                }
            }
        }
    }
}
