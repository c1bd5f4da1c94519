/*
 * Load callback of the smart disconnect interstitial: a loaded ad is kept on the splash; a failed
 * load sends message 4, as when no load is made.
 */
package M1;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;

public final class m_2 extends InterstitialAdLoadCallback {
    public final SecondSplashActivity activity;
    public final int kind;

    public m_2(SecondSplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.smartInterstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.smartInterstitialAd = null;
        a.a_2.k(activity, 4);
    }
}
