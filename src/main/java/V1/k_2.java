/*
 * Load callback of the smart-connect interstitial: either way the ad question is settled; a loaded
 * ad is kept on the splash.
 */
package V1;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;

import kotlin.jvm.internal.Ref;

public final class k_2 extends InterstitialAdLoadCallback {
    public final SecondSplashActivity activity;
    public final Ref.BooleanRef adsTest;

    public k_2(SecondSplashActivity activity, Ref.BooleanRef adsTest) {
        this.activity = activity;
        this.adsTest = adsTest;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        adsTest.element = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adsTest.element = true;
    }
}
