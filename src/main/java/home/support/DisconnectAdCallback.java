/*
 * Reports each full-screen ad event to Firebase Analytics and updates the main activity when an ad
 * shown around a disconnect closes or fails. One instance serves one ad, and adType picks the
 * branch in every callback, which sets the bundle label and the event-name prefix (IntDis or
 * RewIntDis). Only the interstitial branch moves the UI to disconnected. The rewarded branch only
 * clears its ad reference on dismiss or failure, and it navigates to the reward destination once
 * the ad is shown.
 */
package home.support;

import appcontext.ApplicationHolder;
import bundles.BundleFactory;
import navigation.AppNavigator;
import runtime.Checks;

import android.os.Bundle;
import android.util.Log;

import com.oblavel.bitbak2024.app.App;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Callbacks to the advertisement module on the states of ad show.
 */
public final class DisconnectAdCallback extends FullScreenContentCallback {
    /**
     * Activity whose ad references and UI state the dismiss and failure callbacks change; the
     * click and impression callbacks never touch it.
     */
    public final MainActivity activity ;
    /**
     * 0 selects the interstitial path, and every other value, not only 1, selects the rewarded
     * interstitial path.
     */
    public final int adType ;
    public DisconnectAdCallback(MainActivity mainActivity, int i) {
        this.adType = i;
        this.activity = mainActivity;
    }
    // com.google.android.gms.ads.FullScreenContentCallback
    @Override
    public final void onAdClicked() {
        // Only logs a click event whose bundle carries the ad label and the fixed detail ByVPN.
        switch (this.adType) {
            case 0:
                {
                    Bundle bundle = BundleFactory.of("label", "InterstitialDisconnect", "detail", "ByVPN");
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "IntDisAdClicked3.2", false);
                    break;
                }
            default:
                {
                    Bundle bundle = BundleFactory.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "RewIntDisAdClicked3.2", false);
                    return;
                }
        }
    }
    // com.google.android.gms.ads.FullScreenContentCallback
    @Override
    public final void onAdDismissedFullScreenContent() {
        // For the interstitial, the ad reference is cleared before the UI switches to disconnected
        // and navigation goes to the disconnect destination, so the activity no longer holds the
        // closed ad. The rewarded path only clears its own reference.
        MainActivity mainActivity = this.activity;
        switch (this.adType) {
            case 0:
                {
                    Bundle bundle = BundleFactory.of("label", "InterstitialDisconnect", "detail", "ByVPN");
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "IntDisAdDismissedFullScreenContent3.2", false);
                    mainActivity.interstitialAd = null;
                    mainActivity.changeUiStateToDisconnected();
                    Log.d(mainActivity.logTag, "changeUiStateToDisConnectedNimbus -> 15");
                    AppNavigator.navigate(mainActivity, "disconnect");
                    break;
                }
            default:
                {
                    Bundle bundle = BundleFactory.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "RewIntDisAdDismissedFullScreenContent3.2", false);
                    mainActivity.rewardedInterstitialAd = null;
                    return;
                }
        }
    }
    // com.google.android.gms.ads.FullScreenContentCallback
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // adError is checked before any of its fields are read for the detail text.
        MainActivity mainActivity = this.activity;
        int i = this.adType;
        Checks.checkParameter("adError", adError);
        switch (i) {
            case 0:
                {
                    // Detail text is built from the error's domain, code and message; for example,
                    // domain d, code 3 and message m give "ByVPN - Error:domain: d, code: 3,
                    // message: m".
                    String str3 = (("domain: " + adError.getDomain()) + ", code: " + adError.getCode()) + ", message: " + adError.getMessage();
                    String str2 = "ByVPN - Error:" + str3;
                    Checks.checkParameter("detail", str2);
                    Bundle bundle = BundleFactory.of("label", "InterstitialDisconnect", "detail", str2);
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "IntDisAdFailedToShowFullScreenContent3.2", false);
                    // Failure mirrors dismiss for the interstitial, with the ad cleared and the UI
                    // reset, but no navigation follows.
                    mainActivity.interstitialAd = null;
                    mainActivity.changeUiStateToDisconnected();
                    Log.d(mainActivity.logTag, "changeUiStateToDisConnectedNimbus -> 16");
                    break;
                }
            default:
                {
                    String str5 = (("domain: " + adError.getDomain()) + ", code: " + adError.getCode()) + ", message: " + adError.getMessage();
                    // The rewarded branch uses the prefix "ByVPN - Error : ", with spaces around
                    // the colon, so its detail strings differ from the interstitial ones.
                    String str4 = "ByVPN - Error : " + str5;
                    Checks.checkParameter("detail", str4);
                    Bundle bundle = BundleFactory.of("label", "RewardedInterstitialDisconnect", "detail", str4);
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "RewIntDisAdFailedToShowFullScreenContent3.2", false);
                    mainActivity.rewardedInterstitialAd = null;
                    return;
                }
        }
    }
    // com.google.android.gms.ads.FullScreenContentCallback
    @Override
    public final void onAdImpression() {
        // Impressions are only logged, with the same label and detail split as clicks.
        switch (this.adType) {
            case 0:
                {
                    Bundle bundle = BundleFactory.of("label", "InterstitialDisconnect", "detail", "ByVPN");
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "IntDisAdImpression3.2", false);
                    break;
                }
            default:
                {
                    Bundle bundle = BundleFactory.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "RewIntDisAdImpression3.2", false);
                    return;
                }
        }
    }
    // com.google.android.gms.ads.FullScreenContentCallback
    @Override
    public final void onAdShowedFullScreenContent() {
        // The interstitial branch only logs here; any UI change waits for dismiss or failure.
        switch (this.adType) {
            case 0:
                {
                    Bundle bundle = BundleFactory.of("label", "InterstitialDisconnect", "detail", "ByVPN");
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "IntDisAdShowedFullScreenContent3.2", false);
                    return;
                }
            default:
                {
                    // The rewarded branch navigates to reward as soon as the ad appears and logs
                    // afterwards. Its bundle is filled with putString, using the same label and
                    // detail keys as the other events.
                    AppNavigator.navigate(activity, "reward");
                    Bundle bundle = new Bundle();
                    bundle.putString("label", "RewardedInterstitialDisconnect");
                    bundle.putString("detail", "ByVPN");
                    App companion = App.instance;
                    FirebaseAnalytics.getInstance(ApplicationHolder.getContext()).a.b(bundle, null, "RewIntDisAdShowedFullScreenContent3.2", false);
                    return;
                }
        }
    }
}
