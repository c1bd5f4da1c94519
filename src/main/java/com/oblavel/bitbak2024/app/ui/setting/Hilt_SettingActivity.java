/*
 * Base class for SettingActivity. It lazily builds one component manager per activity and returns
 * that manager's d result from d. When the application implements b_2, it keeps a store from the
 * manager whose d field is set during onCreate and cleared in onDestroy. The constructor registers
 * an r_2 callback (variant 7) through j before any lifecycle method runs, and n passes the
 * superclass result through g_2.i.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import D6.g_2;

import M1.r_2;

import X5.b_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.H_2;
import androidx.lifecycle.X_2;

import com.oblavel.bitbak2024.app.base.BaseActivity;

public abstract class Hilt_SettingActivity extends BaseActivity implements b_2 {
    public H_2 injectedViewModelStore;
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_SettingActivity() {
        j(new r_2(this, 7));
    }

    @Override
    public final Object d() {
        return componentManager().d();
    }

    public final dagger.hilt.android.internal.managers.b_2 componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the recheck inside the lock keeps callers racing on first use from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof b_2) {
            injectedViewModelStore = componentManager().c();
            if (injectedViewModelStore.k()) {
                injectedViewModelStore.d = e();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (injectedViewModelStore != null) {
            injectedViewModelStore.d = null;
        }
    }

    @Override
    public final X_2 n() {
        return g_2.i(this, super.n());
    }
}
