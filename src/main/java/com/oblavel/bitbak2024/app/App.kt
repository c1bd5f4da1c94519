/*
 * The application: Hilt's root, and the instance that code without a Context reaches.
 */
package com.oblavel.bitbak2024.app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        @JvmField
        var instance: App? = null
    }
}
