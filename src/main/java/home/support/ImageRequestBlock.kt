/*
 * Listener of the flag image requests of MainUiCallback (5 selected, 6 retried): logs a failure.
 */
package home.support

import android.util.Log
import coil.request.ErrorResult
import coil.request.ImageRequest

class ImageRequestBlock(private val kind: Int) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        Log.d("llChooseServer", "flag $kind not loaded: " + result.throwable)
    }
}
