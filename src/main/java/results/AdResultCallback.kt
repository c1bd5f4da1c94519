/*
 * Result of the screen the home screen opens for an ad; only logged.
 */
package results

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class AdResultCallback(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Log.d("GoogleAdsLog", "ad result " + result.resultCode)
    }
}
