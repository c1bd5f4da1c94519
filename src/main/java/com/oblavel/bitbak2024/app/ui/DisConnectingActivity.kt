/*
 * Shows a waiting screen while a disconnect finishes, then switches it to a ready state once a
 * usable network is active. onCreate first gives a secondary process its own WebView data
 * directory. It then inflates the layout and binds its views, and fixes the orientation. It
 * schedules updateDisconnectState one second later and starts a muted native ad load. It also
 * records an analytics event and can schedule DisconnectingCallback after a configured delay. The
 * binding field is shared by all these steps, and onDestroy clears it.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.ActivityManager
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import appcontext.ApplicationHolder
import binding.ActivityBinding
import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import disconnecting.DisconnectingCallback
import disconnecting.DisconnectingClickListener
import disconnecting.NativeAdListener
import logging.ErrorLogger
import nativead.NativeAdCallback
import prefs.AppPreferences
import com.oblavel.bitbak2024.app.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class DisConnectingActivity :  Hilt_DisConnectingActivity(), OnUserEarnedRewardListener {

    /**
     * Assigned only after every required child view is found; each use dereferences it with !!, so
     * a delayed call arriving after onDestroy throws, and updateDisconnectState's catch logs that.
     */
    var binding: ActivityBinding? = null
    var nativeAd: NativeAd? = null
    private var interstitialAd: InterstitialAd? = null
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Passed to ErrorLogger together with a method label, so logged failures name this class.
     */
    private val logTag = DisConnectingActivity::class.java.simpleName
    private val adsLogTag: String = "GoogleAdsLog"


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Since Android 9, WebView cannot share one data directory across processes of an app. A
        // process whose name differs from the package name gets its own name as the suffix, while
        // the main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            var processName: String? = null
            for (info in activityManager.runningAppProcesses) {
                if (info.pid == Process.myPid()) {
                    processName = info.processName
                    break
                }
            }
            if (packageName != processName && processName != null) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Each required child is looked up by resource id, and a missing one throws a
        // NullPointerException naming that resource, so a layout mismatch fails here at startup
        // rather than at first use.
        val view = layoutInflater.inflate(2131558432, null, false)
        val frame = ViewBindings.findChildViewById<FrameLayout>(view, 2131361869)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361869))
        val button = ViewBindings.findChildViewById<ImageButton>(view, 2131361934)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361934))
        val regular = ViewBindings.findChildViewById<ButtonRegular>(view, 2131361941)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361941))
        val progress = ViewBindings.findChildViewById<ProgressBar>(view, 2131362296)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362296))
        // The result is discarded; the lookup only checks that this view exists.
        ViewBindings.findChildViewById<TextView>(view, 2131362475)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362475))
        val statusText = ViewBindings.findChildViewById<TextView>(view, 2131362476)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362476))
        // The inflated root must be a LinearLayoutCompat, otherwise this cast throws.
        val root = view as LinearLayoutCompat
        binding = ActivityBinding(root, frame, button, regular, progress, statusText)
        setContentView(root)

        // A failure to set the orientation is only logged; the screen still opens.
        try {
            requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ex: Exception) {
            ErrorLogger.log(logTag,"OnCreate",ex,"")
        }

        // This is the only call to updateDisconnectState in this file; if no qualifying network is
        // active one second in, the progress state stays.
        Handler(Looper.getMainLooper()).postDelayed({
            updateDisconnectState()
        }, 1000)

        // Both controls share DisconnectingClickListener with this activity and differ only in the
        // integer passed.
        binding!!.regular.setOnClickListener(DisconnectingClickListener(this, 0))

        binding!!.button.setOnClickListener(DisconnectingClickListener(this, 1))


        // The ad unit is read with !!, so an unset preference throws and aborts onCreate before
        // the delayed disconnect is scheduled.
        val adLoader = AdLoader.Builder(this, AppPreferences.BANNER_NATIVE_AD_UNIT_1.getString()!!)
            .forNativeAd(NativeAdCallback(3, this))
            .withNativeAdOptions(
                NativeAdOptions
                    .Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    .build()
            )
            .withAdListener(NativeAdListener())
            .build()

        adLoader.loadAd(AdManagerAdRequest.Builder().build())

        // Logged right after the load request, so the event counts requests, not ads actually
        // loaded.
        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        bundle.putString("detail", "")
        FirebaseAnalytics.getInstance(ApplicationHolder.appContext()).logEvent(
            "NatDisDialogReqloadAd3.2", bundle
        )

        // The preference is in seconds: 3 becomes 3000 ms before DisconnectingCallback runs with
        // this activity and 1, and zero or a negative value schedules nothing.
        if (AppPreferences.DIS_CONNECT_DELAY.getInt() > 0) {
            Handler(Looper.getMainLooper()).postDelayed(
                DisconnectingCallback(this, 1),
                (AppPreferences.DIS_CONNECT_DELAY.getInt() * 1000).toLong()
            )
        }
    }

    /**
     * Returns without touching the UI when there is no active network, when its capabilities
     * cannot be read, or when it is not cellular, Wi-Fi or VPN. Otherwise it shows the status
     * string, hides the progress bar and shows the regular button with red text.
     */
    fun updateDisconnectState() {
        try {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetwork ?: return
            try {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetworkInfo)
                // A null capabilities object makes !! throw inside the inner try, which returns
                // silently like the transport check.
                if (!capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) && !capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN
                    )
                ) {
                    return
                }
            } catch (ex: Exception) {
                return
            }

            binding!!.statusText.text = getString(2131951999)
            binding!!.progress.visibility = View.GONE
            binding!!.regular.visibility = View.VISIBLE
            binding!!.regular.setTextColor(Color.RED)
        } catch (ex: Exception) {
            ErrorLogger.log(logTag,"changeStateToCanDisConnect",ex,"")
        }
    }

    /**
     * Clearing the fields before super means a still-pending delayed callback finds a null binding
     * and fails into its catch instead of updating a destroyed view.
     */
    override fun onDestroy() {
        binding = null
        interstitialAd = null
        rewardedInterstitialAd = null
        super.onDestroy()
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Rewards are not handled on this screen.
    }
}
