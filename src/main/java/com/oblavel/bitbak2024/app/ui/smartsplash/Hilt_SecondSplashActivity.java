/*
 * Base class for SecondSplashActivity, built on AppCompatActivity. It lazily creates one component
 * manager per activity and returns that manager's d result from d. When the application implements
 * b_2, it keeps a store from the manager whose d field is set in onCreate and cleared in
 * onDestroy. The constructor registers an r_2 callback (variant 8) through j, and n passes the
 * superclass result through g_2.i.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import D6.g_2;

import M1.r_2;

import X5.b_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.H_2;
import androidx.lifecycle.X_2;

public abstract class Hilt_SecondSplashActivity extends AppCompatActivity implements b_2 {
    public H_2 injectedViewModelStore;

    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_SecondSplashActivity() {
        j(new r_2(this, 8));
    }

    @Override
    public final Object d() {
        return componentManager().d();
    }

    public final dagger.hilt.android.internal.managers.b_2 componentManager() {
        // Double-checked locking: the volatile read avoids the lock after the first creation, and
        // the recheck inside the lock keeps two threads from each building a manager.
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
    public void onDestroy() {
        super.onDestroy();
        // The store is only assigned when the application is a b_2, so in any other case it stays
        // null and this reset is skipped.
        if (injectedViewModelStore != null) {
            injectedViewModelStore.d = null;
        }
    }

    @Override
    public final X_2 n() {
        return g_2.i(
                /* activity = */this, super.n());
    }
}
