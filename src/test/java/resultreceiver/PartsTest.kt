/*
 * Collects small checks on standalone parts. A ResultReceiver must survive parcelling, and a proxy
 * must forward to a stub wrapping it. Calls on the classes II and ll are checked, along with Gson
 * type tokens and ServerDelay equality and hashing. Finally, the HTTP client from ApiModule must
 * fail at once when no network is active.
 */
package resultreceiver

import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.internal.ads.II
import com.google.android.gms.internal.ads.UH
import com.google.android.gms.internal.ads.kl
import com.google.android.gms.internal.ads.ll
import com.google.gson.Gson
import com.oblavel.bitbak2024.app.ui.home.FetchAutoServersListType
import com.oblavel.bitbak2024.app.ui.smartsplash.SmartProfileTypeToken
import com.oblavel.bitbak2024.app.v2ray.util.DoubleTypeToken
import com.oblavel.bitbak2024.domain.model.NetworkUnavailableException
import com.oblavel.bitbak2024.data.remote.di.ApiModule
import android.content.Context
import android.net.ConnectivityManager
import home.support.ServerDelay
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class PartsTest {
    /**
     * Records each result code with the bundle's "k" string, so order and payload are compared as
     * one list.
     */
    private class Recorder : ResultReceiver() {
        val results = mutableListOf<Pair<Int, String?>>()
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            results.add(resultCode to resultData?.getString("k"))
        }
    }

    @Test
    fun aParcelledResultArrivesLocallyAndThroughTheProxy() {
        val recorder = Recorder()
        // The receiver is written to a parcel and read back through CREATOR; setDataPosition(0)
        // rewinds so reading starts at the written data, and the parcel is recycled once the copy
        // exists.
        val parcel = Parcel.obtain()
        recorder.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = ResultReceiver.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // Sending on the copy must still reach the original recorder, as the first entry.
        copy.send(7, Bundle().apply { putString("k", "v") })

        // The proxy's remote is a stub wrapping the recorder, so this result arrives second, and
        // its null bundle records a null string.
        val proxy = ResultReceiverProxy().apply { remote = ResultReceiverStub(recorder) }
        proxy.sendResult(8, null)
        assertEquals(listOf(7 to "v", 8 to null), recorder.results)
    }

    @Test
    fun thePlayerWrapperAndTheEventSetForward() {
        val player = II(UH())
        player.a(2, 500L)
        assertEquals(2, player.d())
        assertEquals(500L, player.i())

        val events = mutableListOf<Any>()
        val sink = ll(setOf(Consumer<Any> { events.add(it) }))
        sink.zzb()
        sink.zzc()
        assertEquals(listOf(1, 0), events.map { (it as kl).a })
    }

    @Test
    fun typeTokensParseAndServerDelaysCompareAsWritten() {
        assertEquals(listOf("a", "b"), Gson().fromJson<List<String>>("[\"a\",\"b\"]", SmartProfileTypeToken().type))
        assertEquals(1.5, Gson().fromJson<Double>("1.5", DoubleTypeToken().type), 0.0)
        // The token carries the element type, so Gson builds OperatorModel objects instead of
        // plain maps, and address can be read.
        val operators = Gson().fromJson<List<com.oblavel.bitbak2024.app.dto.OperatorModel>>(
            "[{\"name\":\"n\",\"address\":\"h:1\"}]", FetchAutoServersListType().type)
        assertEquals("h:1", operators.single().address)

        fun delay(guid: String, millis: Long) = ServerDelay().apply { this.guid = guid; testDelayMillis = millis }
        // Equal guid and delay must give equal objects and equal hashes, and a different delay
        // alone breaks equality.
        assertEquals(delay("g", 5), delay("g", 5))
        assertEquals(delay("g", 5).hashCode(), delay("g", 5).hashCode())
        assertNotEquals(delay("g", 5), delay("g", 6))
        // For 1 shl 32, Long.hashCode xors the high word, 1, with the low word, 0, giving 1; so
        // the hash must be 31 times the guid's hash plus 1.
        assertEquals(31 * "g".hashCode() + 1, delay("g", 1L shl 32).hashCode())
    }

    @Test
    fun withoutANetworkRequestsFailAtOnce() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing both the default-network flag and the active network info leaves no check that
        // could find a network.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)
        val client = ApiModule.createHttpClient(ApiModule.createCache(RuntimeEnvironment.getApplication()))
        // The address does not matter; the call must fail with NetworkUnavailableException, which
        // runCatching captures for the assertions.
        val failure = runCatching { client.newCall(Request.Builder().url("http://localhost:1/").build()).execute() }.exceptionOrNull()
        assertTrue(failure is NetworkUnavailableException)
        assertEquals("No network available", failure!!.message)
    }
}
