/*
 * Logs the disconnecting screen's native ad request when it fails.
 */
package disconnecting

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("GoogleAdsLog", "native ad failed to load: " + error.message)
    }
}
