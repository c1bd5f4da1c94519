/*
 * The home screen's state: whether the VPN runs, the connection state, the repository the auto
 * lists come from, and a background scope for the server tests.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.content.Context
import android.content.Intent
import com.google.gson.JsonParser
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import com.oblavel.bitbak2024.data.remote.ServerRepository
import home.support.ViewModelFactoryCallback
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repositoryProvider: Provider<ServerRepository>
) : ViewModel() {
    /** Made on first use, so the home screen needs no API until it asks for a list. */
    val repository: ServerRepository get() = repositoryProvider.get()

    val isRunning by lazy(ViewModelFactoryCallback.DEFAULT_FACTORY as () -> MutableLiveData<Boolean>)
    val connectionState by lazy(ViewModelFactoryCallback.CREATION_EXTRAS_FACTORY as () -> MutableLiveData<Boolean>)
    val testScope by lazy(ViewModelFactoryCallback.VIEW_MODEL_STORE_FACTORY as () -> CoroutineScope)

    fun getAppContext(): Context = context

    /**
     * A JSON config given as a server's address: once it parses, the VPN connects with it (the
     * service reads the chosen server's address).
     */
    fun importConfig(config: String) {
        JsonParser.parseString(config).asJsonObject
        context.sendBroadcast(Intent(V2RayServiceManager.ACTION_CONNECT).setPackage(context.packageName))
    }
}
