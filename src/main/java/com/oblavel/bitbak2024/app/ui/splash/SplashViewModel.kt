/*
 * View model of the screens that fetch the server list (the splash and the servers screen): it
 * holds the repository they fetch through.
 */
package com.oblavel.bitbak2024.app.ui.splash

import androidx.lifecycle.ViewModel
import com.oblavel.bitbak2024.data.remote.ServerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(val repository: ServerRepository) : ViewModel()
