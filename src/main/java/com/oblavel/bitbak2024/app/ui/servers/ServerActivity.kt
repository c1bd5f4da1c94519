/*
 * The servers screen: fetches the server list (ServerFetchRetry) and shows its locations in a
 * view pager, a progress bar until then.
 */
package com.oblavel.bitbak2024.app.ui.servers

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.servers.fetch.ServerFetchRetry
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.base.BaseActivity
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class ServerActivity : Hilt_ServerActivity() {
    class Binding(val root: View, val viewPager: ViewPager, val progressBar: ProgressBar)

    /**
     * This field holds the Lazy from viewModels, not the model itself, so readers must take its
     * value after the activity is attached.
     */
    val viewModel = viewModels<SplashViewModel>()
    /**
     * The binding stays null until onCreate builds it, which is why the fetch handlers reach it
     * with ?. or !!.
     */
    var binding: Binding? = null
    val logTag: String = ServerActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and then attached by setContentView.
        val root = layoutInflater.inflate(R.layout.activity_server, null, false)
        binding = Binding(root, root.findViewById(R.id.viewPager), root.findViewById(R.id.progressBar))
        setContentView(root)
        // The binding is set before this launch, so every fetch outcome finds the pager and the
        // progress bar. lifecycleScope cancels the fetch when the activity is destroyed.
        lifecycleScope.launch { ServerFetchRetry(this@ServerActivity).run() }
    }
}
