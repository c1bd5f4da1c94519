/*
 * Base class for SecondSplashActivity, built on AppCompatActivity. It lazily creates one component
 * manager per activity and returns that manager's d result from d. When the application implements
 * b_2, it keeps a store from the manager whose d field is set in onCreate and cleared in
 * onDestroy. The constructor registers an r_2 callback (variant 8) through j, and n passes the
 * superclass result through g_2.i.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import M1.r_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SecondSplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder injectedViewModelStore;

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_SecondSplashActivity() {
        addOnContextAvailableListener(new r_2(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read avoids the lock after the first creation, and
        // the recheck inside the lock keeps two threads from each building a manager.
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
    public void onDestroy() {
        super.onDestroy();
        // The store is only assigned when the application is a b_2, so in any other case it stays
        // null and this reset is skipped.
        if (injectedViewModelStore != null) {
            injectedViewModelStore.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                /* activity = */this, super.getDefaultViewModelProviderFactory());
    }
}
