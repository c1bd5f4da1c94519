/*
 * Hosts the home screen: its lifecycle callbacks and the helpers the app calls have Kotlin bodies;
 * the others are still external, with no native library to bind them. The Kotlin side holds the
 * screen's shared state, such as ad slots, the selected location and server index, timer seconds
 * and the view bindings. It also holds broadcast receivers that turn service broadcasts into
 * preference writes, speed and timer text, and calls into the native members. Two activity-result
 * launchers are registered at construction.
 */
package com.oblavel.bitbak2024.app.ui.home

import adslot.AdSlot
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.widget.Toast
import android.content.IntentFilter
import android.net.VpnService
import androidx.core.content.ContextCompat
import a.a_2
import com.google.gson.Gson
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.oblavel.bitbak2024.app.ui.setting.SettingActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import events.AutoDialogEvent
import events.ConnectionErrorEvent
import events.ConnectionStartedEvent
import events.EventBus
import events.LocationRetryEvent
import events.LocationSelectedEvent
import home.support.DisconnectAdCallback
import home.support.MainUiCallback
import navigation.AppNavigator
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.oblavel.bitbak2024.app.dto.ServerModel
import com.oblavel.bitbak2024.app.v2ray.dto.ServersCache
import crypto.lib
import home.support.ServerCacheTestCoroutine
import home.support.ServerDelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tasks.DelayedSelectTask
import com.my.dialog.UpdateDialogHelper
import dialogbinding.UpdateDialogBinding
import home.support.DialogClickListener
import home.support.UpdateLinkClickListener
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import binding.ActivityBinding
import cache.ServerListCache
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.ui.ConnectingActivity
import com.oblavel.bitbak2024.app.utils.ConnectivityReceiver
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import controller.VpnController
import dagger.hilt.android.AndroidEntryPoint
import jobs.CancelableJob
import home.support.EmptyMarker as VpnStateListener
import logging.ErrorLogger
import np.dcc.protect.EntryPoint
import prefs.AppPreferences
import results.AdResultCallback
import stats.VpnStatsHelper
import support.ConnectResultCallback
import home.support.ServerSelectRunnable
import databinding.MainLayoutBinding
import com.oblavel.bitbak2024.app.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), OnUserEarnedRewardListener, VpnStateListener {

    var isDisconnectRequested = false
    var serverListCache: ServerListCache? = null
    private var dialog: Dialog? = null
    private var vpnStatsHelper: VpnStatsHelper? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    private var pendingIntent: Intent? = null
    /**
     * Overwritten on every timer broadcast with the seconds left before the connection limit.
     */
    private var remainingSeconds: Int = 0
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * These lateinit slots must be assigned before their first read, which otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startupAdSlot: AdSlot
    lateinit var connectAdSlot: AdSlot
    lateinit var disconnectAdSlot: AdSlot
    lateinit var bannerAdSlot: AdSlot
    var selectedLocation: LocationModel? = null
    @JvmField var animation: Animation? = null
    @JvmField
    var currentLocation: LocationModel? = null
    @JvmField
    var selectedServerIndex = 0
    @JvmField
    var isServerFetched = false
    private var isStartPending = false
    private var isStopPending = false
    var primaryListAdapter: CancelableJob? = null
    @JvmField var secondaryListAdapter: CancelableJob? = null
    private var rootBinding: ActivityBinding? = null
    private var vpnController: VpnController? = null
    @JvmField
    var mainLayoutBinding: MainLayoutBinding? = null
    @JvmField var timerTicks = 0
    private var connectAdShown = false
    private var isSpeedListening = false

    @JvmField val logTag = MainActivity::class.java.simpleName

    /**
     * The view model is created on first access through this lazy delegate and is scoped to this
     * activity.
     */
    private val viewModelLazy = viewModels<MainViewModel>()

    private val serverList = arrayListOf<Any>()

    private val connectivityReceiver = ConnectivityReceiver()

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, which
     * is the main thread.
     */
    private val uiHandler = Handler()

    /**
     * Reacts only to an int extra "key" equal to 9994. In that case it calls G and, 1.5 seconds
     * later, posts ServerSelectRunnable with this activity and 6.
     */
    private val mMsgReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent gives a null key and a missing extra gives the default 0, so both are
            // ignored.
            val key = intent?.getIntExtra("key", 0)
            if (key != null && key == 9994) {
                G()
                Log.d(logTag, "changeUiStateToDisConnectedBitBak -> 2")
                Handler(Looper.getMainLooper()).postDelayed(ServerSelectRunnable(this@MainActivity, 6), 1500L)
            }
        }
    }

    private var downloadSpeedText: String = ""
    private var uploadSpeedText: String = ""

    private val updateSpeedPublish = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // A missing extra makes !! throw; the catch logs it and leaves the speed views as
                // they were.
                downloadSpeedText = intent.getStringExtra("downloadSpeedText")!!
                uploadSpeedText = intent.getStringExtra("uploadSpeedText")!!
                // Drop what follows the arrow, then strip the spaces
                val download = downloadSpeedText
                // removeRange keeps the text up to and including the arrow, so "1.2 MB/s ↓ x"
                // becomes "1.2 MB/s ↓" and then "1.2MB/s↓". If there is no arrow, indexOf gives
                // -1, the range starts at 0, and the result is empty.
                val downloadValue = download.removeRange(download.indexOf("\u2193") + 1, downloadSpeedText.length)
                    .trim().replace(" ", "")
                val upload = uploadSpeedText
                val uploadValue = upload.removeRange(upload.indexOf("\u2191") + 1, uploadSpeedText.length)
                    .trim().replace(" ", "")
                // A null mainLayoutBinding throws here; the catch logs it.
                mainLayoutBinding!!.speedInfo.uploadSpeed.text = uploadValue
                mainLayoutBinding!!.speedInfo.downloadSpeed.text = downloadValue
            } catch (ex: Exception) {
                ErrorLogger.log(logTag, "onReceive", ex, "updateSpeedPublish BroadcastReceiver")
            }
        }
    }

    /**
     * Resets the connection timer to 0 and marks CONNECTION_STATUS true. It then stores the value
     * that updateTime later subtracts elapsed seconds from, and calls G.
     */
    private val stopV2rayServiceAndDisconnect = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                Log.d("CCBITBAK", "stopV2rayServiceAndDisconnect -> receiver listened!")
                AppPreferences.CONNECTION_TIMER.setInt(0)
                AppPreferences.CONNECTION_STATUS.setBoolean(true)
                AppPreferences.USER_CONNECTION_LIMIT.getInt()
                AppPreferences.USER_CONNECTION_LIMIT_INCREASED.setInt(889999999)
                G()
                Log.d(logTag, "changeUiStateToDisConnectedBitBak -> 10")
            } catch (ex: Exception) {
                ErrorLogger.log(logTag, "onReceive", ex, "stopV2rayServiceAndDisconnect BroadcastReceiver")
            }
        }
    }

    /**
     * Sets CONNECTION_STATUS to false, the opposite of what the stop receiver writes.
     */
    private val startV2rayServiceAndShowNotificationIntentFilter = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                AppPreferences.CONNECTION_STATUS.setBoolean(false)
                AppPreferences.SHOW_ADMOB_ADS.getBoolean()
                // Always continues with the delayed runnable; the code after it is never reached
                if (true) {
                    // One second later it posts ServerSelectRunnable with this activity and 7.
                    Handler(Looper.getMainLooper()).postDelayed(ServerSelectRunnable(this@MainActivity, 7), 1000L)
                    return
                }
                AppPreferences.LOAD_ADS_BY_VPN.getBoolean()
                if (true) {
                    if (!AppPreferences.LOAD_ADS_BY_VPN.getBoolean()) {
                        C(this@MainActivity)
                        E()
                    }
                    return
                }
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork ?: return
                try {
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (!capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    ) {
                        return
                    }
                } catch (ex: Exception) {
                    return
                }
                if (O().isRunning.value == true) {
                    if (!isDisconnectRequested) {
                        if (AppPreferences.INT_CON_ACTIVE.getBoolean()) {
                            val adUnit = AppPreferences.INTERSTITIAL_CONNECT_AD_UNIT.getString()
                            if (adUnit != null && adUnit.length != 0) {
                                val connectingIntent = Intent(this@MainActivity, ConnectingActivity::class.java)
                                val location = currentLocation
                                if (location != null) {
                                    connectingIntent.putExtra("Config", location.servers[selectedServerIndex].address)
                                }
                                startActivity(connectingIntent)
                                return
                            }
                        }
                        AppPreferences.IS_CONNECTING_ACTIVITY_NOT_SEEN.setBoolean(true)
                        C(this@MainActivity)
                        Log.d("changeuistatetoconnected", "changeuistatetoconnected -> 2")
                        E()
                        return
                    }
                    val stopIntent = Intent("shieldxvpnStopV2rayServiceAndDisconnectIntentFilter")
                    Log.d("WSC", "4")
                    sendBroadcast(stopIntent)
                }
            } catch (ex: Exception) {
                ErrorLogger.log(
                    logTag,
                    "onReceive",
                    ex,
                    "startV2rayServiceAndShowNotificationIntentFilter BroadcastReceiver"
                )
            }
        }
    }

    /**
     * Calls C with this activity and then E, the same pair in the same order used by the other
     * receivers.
     */
    private val changeUiStateToConnectedBroadCastIntentFilter = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            C(this@MainActivity)
            E()
        }
    }

    private val connectV2rayBroadCastIntentFilter = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            J()
        }
    }

    private val checkConnectActivitySeenIntentFilter = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                Log.d("CCBITBAK", "checkConnectActivitySeen -> receiver listened!")
                I()
            } catch (ex: Exception) {
                ErrorLogger.log(logTag, "onReceive", ex, "stopV2rayServiceAndDisconnect BroadcastReceiver")
            }
        }
    }

    private val adsLogTag = "GoogleAdsLog"

    /**
     * Turns elapsed connection seconds from the service into the remaining time. Below 5 seconds
     * it calls G instead of drawing the timer. Otherwise it draws HH:MM:SS and may reveal the
     * limit view.
     */
    private val updateTime = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // A missing extra reads as 0 elapsed seconds, so the remaining time equals the
                // whole stored limit.
                remainingSeconds = intent.getIntExtra("com.shieldx.vpn.timeExtra", 0)
                // Remaining is the stored limit minus elapsed: with 889999999 stored and 10
                // elapsed, this gives 889999989.
                remainingSeconds = AppPreferences.USER_CONNECTION_LIMIT_INCREASED.getInt() - remainingSeconds
                if (remainingSeconds < 5) {
                    G()
                    Log.d(logTag, "changeUiStateToDisConnectedBitBak -> 12")
                    return
                }
                val timerText = mainLayoutBinding!!.timerText
                // Hours wrap at one day. For example, 3725 gives 01:02:05, while 90000 leaves 3600
                // and shows 01:00:00.
                val secondsOfDay = remainingSeconds % 86400
                val hours = secondsOfDay / 3600
                val secondsOfHour = secondsOfDay % 3600
                val minutes = secondsOfHour / 60
                val seconds = secondsOfHour % 60
                timerText.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                // The limit view is made visible only while T returns true, the view is not
                // already shown, and the remaining time is below 889999999.
                if (T()) {
                    if (!mainLayoutBinding!!.limitView.isShown) {
                        AppPreferences.USER_CONNECTION_LIMIT.getInt()
                        if (889999999 > remainingSeconds) {
                            // When the stored app version is above 3.2 and FORCE_UPDATE is true,
                            // it returns before the limit view is shown.
                            if ("3.2".toFloat() < AppPreferences.APP_VERSION.getFloat()
                                && AppPreferences.FORCE_UPDATE.getBoolean() == true
                            ) {
                                return
                            }
                            mainLayoutBinding!!.limitView.visibility = View.VISIBLE
                        }
                    }
                }
            } catch (ex: Exception) {
                ErrorLogger.log(logTag, "onReceive", ex, "updateTime BroadcastReceiver")
            }
        }
    }

    /**
     * Both launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val connectResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ConnectResultCallback(this))

    private val adResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AdResultCallback(18))

    companion object {
        const val DEFAULT_FLAG = 0

        // A companion's init block runs during the outer class's static initialization, so it runs
        // before any MainActivity lifecycle method is called.
        init {
            // Binds the native implementations of this class's methods.
            EntryPoint.stub(20)
        }

        @JvmStatic
        fun connectToAddress(activity: MainActivity, value: String) {
            Log.d(activity.logTag, "connect to $value")
            activity.requestConnect()
        }

        @JvmStatic
        fun handleAlreadyConnected(activity: MainActivity) {
            Toast.makeText(activity, activity.getString(R.string.already_connected), Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun C(activity: MainActivity) {
            activity.getViewModel().isRunning.value = true
            activity.getViewModel().connectionState.value = true
            activity.mainLayoutBinding?.let {
                it.tvStatus.text = activity.getString(R.string.connected)
                it.btnConnect.text = activity.getString(R.string.disconnect)
                it.btnConnect.setBackgroundResource(R.drawable.ic_button_connected)
                it.btnConnect.setTextColor(activity.getColor(R.color.text))
            }
        }

        @JvmStatic
        fun T(): Boolean = AppPreferences.USER_CONNECTION_LIMIT.getInt() < 889999999
    }

    fun getViewModel(): MainViewModel = viewModelLazy.value

    fun changeUiStateToDisconnected() {
        stopConnectingAnimation()
        getViewModel().isRunning.value = false
        getViewModel().connectionState.value = false
        mainLayoutBinding?.let {
            it.tvStatus.text = getString(R.string.disconnected)
            it.btnConnect.text = getString(R.string.connect)
            it.btnConnect.setBackgroundResource(R.drawable.ic_logo)
            it.btnConnect.setTextColor(getColor(R.color.background))
            it.timerText.text = getString(R.string.timer_zero)
            it.speedInfo.root.visibility = View.INVISIBLE
            it.limitView.visibility = View.GONE
        }
    }

    /** Tells the user once that the app connects to a server by itself. */
    fun showAutoDialog() {
        AppPreferences.AUTO_DIALOG_SHOWED.setBoolean(true)
        AlertDialog.Builder(this).setMessage(R.string.auto_connect_message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Connects to the first server of the auto list. */
    fun autoConnect() {
        primaryListAdapter = CancelableJob(lifecycleScope.launch {
            autoServers(false)?.firstOrNull()?.let { autoSelect(it) } ?: EventBus.post(getString(R.string.no_auto_server))
        })
    }

    /** Tests each server of the auto list (ServerCacheTestCoroutine); onServerDelay connects the fastest. */
    fun autoConnectWithPing() {
        secondaryListAdapter = CancelableJob(lifecycleScope.launch {
            val operators = autoServers(true).orEmpty()
            val servers = operators.map { ServersCache.of(it.address) }
            autoTest = servers.map { it.guid }.zip(operators).toMap()
            autoDelays.clear()
            if (servers.isEmpty()) {
                EventBus.post(getString(R.string.no_auto_server))
                return@launch
            }
            @Suppress("UNCHECKED_CAST")
            getViewModel().testScope.launch(block = ServerCacheTestCoroutine(servers, getViewModel(), null) as suspend CoroutineScope.() -> Unit)
        })
    }

    private var autoTest = mapOf<String, OperatorModel>()
    private val autoDelays = mutableMapOf<String, Long>()

    private fun onServerDelay(result: ServerDelay) {
        if (result.guid !in autoTest) return
        autoDelays[result.guid] = result.testDelayMillis
        if (autoDelays.size < autoTest.size) return
        val fastest = autoDelays.filterValues { it >= 0 }.minByOrNull { it.value }
        val tested = autoTest
        autoTest = mapOf()
        if (fastest == null) EventBus.post(getString(R.string.no_auto_server)) else autoSelect(tested.getValue(fastest.key))
    }

    /** The auto list the API gives, decrypted; null when it can't be had. */
    private suspend fun autoServers(withTest: Boolean): List<OperatorModel>? = try {
        val api = getViewModel().repository.dataSource.api
        val type = if (withTest) FetchAutoServersListType().type else FetchAutoServersWithoutTestListType().type
        Gson().fromJson(lib.to(this, if (withTest) api.fetchAutoServers() else api.fetchAutoServersWithoutTest()), type)
    } catch (e: Exception) {
        ErrorLogger.log(logTag, "autoServers", e, "")
        null
    }

    /** Takes a server of the auto list as the chosen location and connects to it. */
    private fun autoSelect(operator: OperatorModel) {
        val server = ServerModel().apply { name = operator.name; address = operator.address }
        DelayedSelectTask(LocationModel().apply { name = operator.name; flagUrl = operator.flagUrl; servers = listOf(server) }, 3, this).run()
        ServerSelectRunnable(this, 0).run()
    }
    /** The eight receivers and the action each listens to, registered in onCreate, unregistered in onDestroy. */
    private val receiverActions
        get() = listOf(
            mMsgReceiver to a_2.ACTION_MESSAGE,
            updateSpeedPublish to V2RayServiceManager.ACTION_SPEED,
            stopV2rayServiceAndDisconnect to V2RayServiceManager.ACTION_STOP,
            startV2rayServiceAndShowNotificationIntentFilter to V2RayServiceManager.ACTION_STARTED,
            changeUiStateToConnectedBroadCastIntentFilter to V2RayServiceManager.ACTION_CONNECTED_UI,
            connectV2rayBroadCastIntentFilter to V2RayServiceManager.ACTION_CONNECT,
            checkConnectActivitySeenIntentFilter to V2RayServiceManager.ACTION_CONNECT_SEEN,
            updateTime to V2RayServiceManager.ACTION_TIME
        )

    /** Goes on from the update dialog: with no server chosen yet, the app chooses one itself. */
    fun proceedAfterDialog() {
        if (currentLocation == null) EventBus.post(AutoDialogEvent())
    }

    /**
     * When the stored app version is newer than this one (3.2), asks to update: a forced update
     * leaves only the update button; otherwise "later" goes on. Returns whether a dialog shows.
     */
    private fun showUpdateDialog(): Boolean {
        if (AppPreferences.APP_VERSION.getFloat() <= "3.2".toFloat()) return false
        if (AppPreferences.FORCE_UPDATE.getBoolean()) {
            val binding = UpdateDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false).show()
            binding.btnUpdate.setOnClickListener(UpdateLinkClickListener(this, binding, dialog))
        } else {
            val dialog = AlertDialog.Builder(this).setMessage(R.string.update_available_message)
                .setPositiveButton(R.string.update, null).setNegativeButton(R.string.later, null).setCancelable(false).show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogClickListener(dialog, this, 0))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(DialogClickListener(this, dialog))
        }
        return true
    }
    fun stopConnectingAnimation() {
        mainLayoutBinding?.btnConnect?.clearAnimation()
    }

    /** The connect control: asks for the VPN permission when the system wants it, then connects. */
    fun requestConnect() {
        if (currentLocation == null) {
            startActivity(Intent(this, ServerActivity::class.java))
            return
        }
        isDisconnectRequested = false
        mainLayoutBinding?.tvStatus?.text = getString(R.string.connecting)
        animation?.let { mainLayoutBinding?.btnConnect?.startAnimation(it) }
        val permission = VpnService.prepare(this)
        if (permission != null) connectResultLauncher.launch(permission) else J()
    }

    /**
     * The connect control while connected: stops the VPN; the disconnect interstitial shows when one
     * is loaded, else the disconnecting screen opens at once.
     */
    fun disconnect() {
        isDisconnectRequested = true
        sendBroadcast(Intent(V2RayServiceManager.ACTION_STOP).setPackage(packageName))
        V2RayServiceManager.stopV2Ray(this)
        val ad = interstitialAd
        if (ad != null) {
            ad.setFullScreenContentCallback(DisconnectAdCallback(this, 0))
            ad.show(this)
        } else {
            AppNavigator.navigate(this, "disconnect")
        }
    }

    /**
     * Loads the disconnect interstitial as the splash does, when its ad unit is set and it is
     * active; a failed load leaves none.
     */
    private fun loadDisconnectAd() {
        val adUnitId = AppPreferences.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.getString()
        if (adUnitId == null || !AppPreferences.INT_SMART_DISCONNECT_ACTIVE.getBoolean() || interstitialAd != null) return
        InterstitialAd.load(this, adUnitId, AdManagerAdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    /**
     * The external members below have no Kotlin body. Calls to them go to native implementations
     * registered for this class, and any that are not registered throw UnsatisfiedLinkError.
     */
    external fun D()

    fun E() {
        stopConnectingAnimation()
        mainLayoutBinding?.let {
            it.speedInfo.root.visibility = View.VISIBLE
            it.timerText.visibility = View.VISIBLE
        }
    }

    external fun F()

    /** The receivers' name for changeUiStateToDisconnected. */
    fun G() = changeUiStateToDisconnected()

    external fun H()

    external fun I()

    fun J() {
        V2RayServiceManager.startV2Ray(this, false)
    }

    external fun K()

    external fun L()

    external fun M()

    external fun N()

    /** The start receiver's name for getViewModel. */
    fun O(): MainViewModel = getViewModel()

    external fun P(): VpnStatsHelper

    external fun Q()

    external fun R()

    external fun S()

    external fun U(): Boolean

    external fun V()

    external fun W()

    external fun X()

    external fun Y()

    external fun Z(value: String)

    external fun a0()

    /**
     * The framework still calls these overrides in its usual lifecycle order; only their bodies
     * were native.
     */
    public override fun attachBaseContext(newBase: Context?) = super.attachBaseContext(newBase)

    external fun b0()

    external fun c0()

    external fun d0()

    external fun e0()

    external fun f0()

    external fun g0()

    external fun h0()

    external fun i0()

    external fun j0()

    external fun k0()

    external fun l0()

    external fun m0()

    public override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MainLayoutBinding.inflate(layoutInflater)
        mainLayoutBinding = binding
        setContentView(binding.root)
        animation = AlphaAnimation(1f, 0.4f).apply {
            duration = 600
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        binding.btnConnect.setOnClickListener { if (getViewModel().isRunning.value == true) disconnect() else requestConnect() }
        binding.llChooseServer.setOnClickListener { startActivity(Intent(this, ServerActivity::class.java)) }
        binding.ivSetting.setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        AppPreferences.SELECTED_LOCATION.getString()?.let {
            currentLocation = Gson().fromJson(it, LocationModel::class.java)
            selectedServerIndex = AppPreferences.SELECTED_LOCATION_SERVER_INDEX.getInt()
        }
        changeUiStateToDisconnected()
        // While the VPN service runs, kind 7 shows the screen connected, as after its start broadcast.
        ServerSelectRunnable(this, if (V2RayVpnService.isRunning(this)) 7 else 0).run()
        loadDisconnectAd()
        for ((receiver, action) in receiverActions) {
            ContextCompat.registerReceiver(this, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // subscribeBus: the events MainUiCallback handles, kinds 0 to 5.
        for ((kind, type) in listOf(String::class.java, LocationSelectedEvent::class.java, LocationRetryEvent::class.java,
            ConnectionErrorEvent::class.java, AutoDialogEvent::class.java, ConnectionStartedEvent::class.java).withIndex()) {
            EventBus.subscribe(this, type, MainUiCallback(this, kind))
        }
        EventBus.subscribe(this, ServerDelay::class.java) { onServerDelay(it as ServerDelay) }
        UpdateDialogHelper.fetchUpdateInfoAndShowDialog(this)
        if (!showUpdateDialog()) proceedAfterDialog()
    }

    public override fun onDestroy() {
        EventBus.unsubscribe(this)
        receiverActions.forEach { unregisterReceiver(it.first) }
        super.onDestroy()
    }

    public override fun onPause() = super.onPause()

    public override fun onResume() = super.onResume()

    public override fun onStop() = super.onStop()

    public override external fun onUserEarnedReward(rewardItem: RewardItem)

    public override fun onWindowFocusChanged(hasFocus: Boolean) = super.onWindowFocusChanged(hasFocus)
}
