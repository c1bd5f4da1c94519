/*
 * Receives the disconnecting screen's native ad: the screen keeps it and shows its frame.
 */
package nativead

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.oblavel.bitbak2024.app.ui.DisConnectingActivity

class NativeAdCallback(private val kind: Int, private val activity: DisConnectingActivity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        activity.nativeAd = ad
        activity.binding?.frame?.visibility = View.VISIBLE
    }
}
