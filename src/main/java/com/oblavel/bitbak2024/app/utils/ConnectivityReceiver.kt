/*
 * Receives the system's connectivity changes for the home screen.
 */
package com.oblavel.bitbak2024.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
