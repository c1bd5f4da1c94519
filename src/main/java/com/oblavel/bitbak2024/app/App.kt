/*
 * The application: Hilt's root, and the instance that code without a Context reaches. It counts the
 * app's launches; the first one is the first-time launch.
 */
package com.oblavel.bitbak2024.app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import prefs.AppPreferences

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        instance = this
        super.onCreate()
        val launches = AppPreferences.APP_LAUNCH_COUNT.getInt()
        AppPreferences.IS_FIRST_TIME_LAUNCH.setBoolean(launches == 0)
        AppPreferences.APP_LAUNCH_COUNT.setInt(launches + 1)
    }

    companion object {
        @JvmField
        var instance: App? = null
    }
}
