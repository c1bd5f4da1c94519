/*
 * Base class for SettingActivity. It lazily builds one component manager per activity and returns
 * that manager's d result from d. When the application implements b_2, it keeps a store from the
 * manager whose d field is set during onCreate and cleared in onDestroy. The constructor registers
 * an r_2 callback (variant 7) through j before any lifecycle method runs, and n passes the
 * superclass result through g_2.i.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import M1.r_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.oblavel.bitbak2024.app.base.BaseActivity;

public abstract class Hilt_SettingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder injectedViewModelStore;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_SettingActivity() {
        addOnContextAvailableListener(new r_2(this, 7));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the recheck inside the lock keeps callers racing on first use from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            injectedViewModelStore = componentManager().getSavedStateHandleHolder();
            if (injectedViewModelStore.isInvalid()) {
                injectedViewModelStore.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (injectedViewModelStore != null) {
            injectedViewModelStore.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
