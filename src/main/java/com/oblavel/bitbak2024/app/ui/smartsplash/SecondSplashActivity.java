/*
 * Runs a splash screen that animates one of three question items and then, depending on stored
 * preferences, either starts a timeout coroutine for Iranian users, runs the smart-connect flow,
 * or resets at once. The smart-connect flow may load an interstitial, then a task on its own
 * thread runs c_2 every three seconds, sharing the adsTest flag with the ad callback k_2.
 * startSmartVpn starts the V2Ray service, while resetSmartState and onPause undo the flow by
 * cancelling that task and clearing SMART_ACTIVE. All decisions come from AppPreferences values
 * such as launch counts, intervals and activation switches.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import androidx.lifecycle.ViewModelLazy;

import M1.m_2;

import home.support.ActivityFactoryCallback;

import S.a0_2;

import V1.b_2;
import V1.c_2;
import V1.k_2;
import V1.l_2;

import ads.AdsHelper;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.o_2;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.JvmClassMappingKt;

import logging.ErrorLogger;

import kotlin.random.Random;
import kotlin.text.StringsKt;

import p4.j_2;

import prefs.AppPreferences;

import smart.QuestionItem;
import app.splash.fetch.SplashTimeoutHandler;
import app.splash.fetch.SubscriptionIdLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SecondSplashActivity extends Hilt_SecondSplashActivity {
    public static final int $stable = 0;
    public o_2 binding;
    public final ViewModelLazy<SplashViewModel> viewModel;
    /**
     * Tag passed to ErrorLogger when starting V2Ray fails.
     */
    public final String TAG = "SecondSplashActivity";

    /**
     * Cleared when startSmartConnectFlow begins; while it is false, onPause ends the flow,
     * finishes the activity and sets it back to true.
     */
    public boolean isAdsEnabled = true;

    /**
     * If already set when the connect flow starts, no new load is made and adsTest is set to true
     * instead; resetSmartState clears it.
     */
    public InterstitialAd interstitialAd;

    /**
     * Handle of the repeating three-second check task; resetSmartState and onPause both cancel it
     * with interruption.
     */
    public ScheduledFuture<?> adCheckFuture;

    /**
     * The scheduler that runs the check task; onDestroy shuts it down so its thread ends with the
     * screen.
     */
    private ScheduledExecutorService adCheckExecutor;

    /**
     * loadSmartDisconnectAd requests a disconnect interstitial only while this is null.
     */
    public InterstitialAd smartInterstitialAd;

    public SecondSplashActivity() {
        ActivityFactoryCallback factoryProducer = new ActivityFactoryCallback(this, 9);
        // SplashViewModel is obtained from the i holder built from H_2 producers 10, 9 and 11.
        viewModel = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(SplashViewModel.class), new ActivityFactoryCallback(this, 10), factoryProducer, new ActivityFactoryCallback(this, 11));
    }

    /**
     * Loads the disconnect interstitial only when an ad unit ID exists, the feature switch is on
     * and the launch count has reached the interval; otherwise it calls a.a_2.k with 4. Example:
     * count 2 with interval 5 gives 2 < 5, so k runs and nothing loads; at count 5 the load starts
     * with an m_2 callback. When an ad is already held, the method returns without loading or
     * calling k.
     */
    public static final void loadSmartDisconnectAd(SecondSplashActivity activity) {
        String adUnitId = AppPreferences.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.getString();
        if (adUnitId != null && AppPreferences.INT_SMART_DISCONNECT_ACTIVE.getBoolean()) {
            if (AppPreferences.APP_LAUNCH_COUNT.getInt() < AppPreferences.INT_SMART_DISCONNECT_INTERVAL.getInt()) {
                a.a_2.k(activity, 4);
                return;
            }

            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "build(...)");
            if (activity.smartInterstitialAd == null) {
                InterstitialAd.load(activity, adUnitId, request, new m_2(activity, 2));
            }
            return;
        }

        a.a_2.k(activity, 4);
    }

    /**
     * Bit 4 of i replaces onAnimationEnd with null; onCreate passes 2, and 2 & 4 = 0, so its
     * callback is kept. An empty string returns before any animator exists, so the callback never
     * fires.
     */
    public static void animateText$default(SecondSplashActivity activity, TextView textView, String str, l_2 onAnimationEnd, int i) {
        if ((i & 4) != 0) {
            onAnimationEnd = null;
        }
        if (str.length() == 0) {
            return;
        }

        // Each character gets 333 ms: a 30-character text runs 9990 ms while the animator counts
        // from 0 to 30 and a0_2 updates the view.
        long delay = 333L;

        ValueAnimator animator = ValueAnimator.ofInt(0, str.length());
        animator.setDuration(delay * str.length());
        animator.setRepeatCount(0);

        animator.addUpdateListener(new a0_2(str, textView, 1));

        animator.addListener(new K0.l_2(3, onAnimationEnd));

        animator.start();
    }

    /**
     * Undoes the smart flow: cancels the check task if it is not already cancelled, drops the held
     * interstitial, sets smartAdsScenario to true and SMART_ACTIVE to false, then posts b_2
     * variant 0 to the main looper 200 ms later.
     */
    public final void resetSmartState() {
        if (adCheckFuture != null && ! adCheckFuture.isCancelled()) {
            adCheckFuture.cancel(true);
        }

        interstitialAd = null;

        AppPreferences.smartAdsScenario.setBoolean(true);

        if (AppPreferences.SMART_ACTIVE.getBoolean()) {
            AppPreferences.SMART_ACTIVE.setBoolean(false);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new b_2(this, 0), 200);
    }

    /**
     * With no profiles from AdsHelper, the flow is reset instead of starting V2Ray; otherwise
     * V2Ray starts, smartAdsScenario goes false, a.a_2.k runs with 9991, and b_2 variant 1 is
     * posted 900 ms later unless the activity is finishing.
     */
    public final void startSmartVpn() {
        try {
            if (AdsHelper.getProfiles().isEmpty()) {
                AppPreferences.SMART_ACTIVE.setBoolean(false);
                resetSmartState();
                return;
            }
            V2RayServiceManager.INSTANCE.startV2Ray(this, true);
            AppPreferences.smartAdsScenario.setBoolean(false);
            a.a_2.k(this, 9991);
            if (! isFinishing()) {
                // new Handler() binds to the calling thread's looper; on a thread without one it
                // throws, and the catch below turns that into a reset.
                new Handler().postDelayed(new b_2(this, 1), 900);
            }

        } catch (Exception e) {
            // Any failure, including one from startV2Ray, turns SMART_ACTIVE off, resets the flow
            // and is logged under TAG with the label startV2Ray.
            AppPreferences.SMART_ACTIVE.setBoolean(false);
            resetSmartState();
            ErrorLogger.logException(TAG, "startV2Ray", e, "");
        }
    }

    /**
     * Opens the link with ACTION_VIEW in a new task, pinning the intent to a package chosen by
     * t7.q_2.U tests on the link, checked in the order shown, with the first match winning.
     */
    public final void openLink(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (StringsKt.startsWith(link, "https://instagram.com", false)) {
                intent.setPackage("com.instagram.android");
            } else if (StringsKt.startsWith(link, "http", false) || StringsKt.startsWith(link, "googlechrome", false)) {
                intent.setPackage("com.android.chrome");
            } else if (StringsKt.startsWith(link, "market", false)) {
                intent.setPackage("com.android.vending");
            }

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If the pinned package cannot handle the intent, the package is cleared so the
                // system resolves any handler; a failure of this retry falls to the outer catches,
                // so openLink never lets an Exception escape.
                intent.setPackage(null);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startSmartConnectFlow() {
        isAdsEnabled = false;
        try {
            final Ref.BooleanRef adsTest = new Ref.BooleanRef();

            // adsTest.a becomes true when the feature is off or the launch count has not passed
            // the interval, but a first launch forces it false. Example: count 3 with interval 3
            // gives true here, yet 3 >= 3 below still allows a load.
            if (! AppPreferences.INT_SMART_CON_ACTIVE.getBoolean()) {
                adsTest.element = true;
            }

            if (AppPreferences.APP_LAUNCH_COUNT.getInt() <= AppPreferences.INT_SMART_CON_INTERVAL.getInt()) {
                adsTest.element = true;
            }

            if (AppPreferences.IS_FIRST_TIME_LAUNCH.getBoolean()) {
                adsTest.element = false;
            }

            String adUnitId = AppPreferences.INTERSTITIAL_SMART_CONNECT_AD_UNIT.getString();
            if (adUnitId != null && AppPreferences.INT_SMART_CON_ACTIVE.getBoolean()) {
                // Loads only at or past the interval or on a first launch; an interstitial already
                // held sets adsTest instead, and k_2 receives the same adsTest object, so the load
                // result and the check task see one flag.
                if ((AppPreferences.APP_LAUNCH_COUNT.getInt() >= AppPreferences.INT_SMART_CON_INTERVAL.getInt()) || AppPreferences.IS_FIRST_TIME_LAUNCH.getBoolean()) {
                    AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(request, "build(...)");
                    if (interstitialAd != null) {
                        adsTest.element = true;
                    } else {
                        InterstitialAd.load(this, adUnitId, request, new k_2(this, adsTest));
                    }
                }
            }

            // readyNotified starts true and, with elapsedSeconds and adsTest, is handed to c_2,
            // which runs at once and then every 3 seconds on a new single-thread scheduler; the
            // returned future is what onPause and resetSmartState cancel.
            final Ref.BooleanRef readyNotified = new Ref.BooleanRef();
            readyNotified.element = true;

            final Ref.IntRef elapsedSeconds = new Ref.IntRef();
            adCheckExecutor = Executors.newSingleThreadScheduledExecutor();
            adCheckFuture = adCheckExecutor.scheduleAtFixedRate(new c_2(readyNotified, this, elapsedSeconds, adsTest), 0L, 3L, TimeUnit.SECONDS);

        } catch (Exception e) {
            // Any failure during setup turns SMART_ACTIVE off and resets, while isAdsEnabled stays
            // false, so a later onPause still finishes the activity.
            AppPreferences.SMART_ACTIVE.setBoolean(false);
            resetSmartState();
        }
    }

    /**
     * Leaves the splash for the home screen.
     */
    public final void openNextScreen() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // Helper to access binding
    public final o_2 getBinding() {
        // Valid only after onCreate has built the binding; before that l7.h_2.l is called with the
        // name, and throw null raises a NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflated = getLayoutInflater().inflate(2131558437, null, false);

        // id is updated before each lookup, so when a required view is missing, control falls
        // through to the bottom and the exception names that view.
        int id = 2131362126;
        TextView tvQuestion;
        ImageView logoImage = (ImageView) j_2.f(inflated, id);
        if (logoImage == null) {

        } else {
            id = 2131362153;
            ConstraintLayout container = (ConstraintLayout) j_2.f(inflated, id);
            if (container == null) {

            } else {
                id = 2131362167;
                LottieAnimationView lottie = (LottieAnimationView) j_2.f(inflated, id);
                if (lottie == null) {

                } else {
                    id = 2131362462;
                    TextView tvText = (TextView) j_2.f(inflated, id);
                    if (tvText == null) {

                    } else {
                        id = 2131362465;
                        tvQuestion = (TextView) j_2.f(inflated, id);
                        if (tvQuestion == null) {

                        } else {
                            // Only the root, the Lottie view and the two text views are kept; the
                            // logo and container are checked for presence but not stored.
                            binding = new o_2();
                            binding.a = (ConstraintLayout) inflated;
                            binding.d = lottie;
                            binding.e = tvText;
                            binding.f = tvQuestion;
                            setContentView((ConstraintLayout) getBinding().a);
                            String question1 = this.getString(2131951937);
                            Intrinsics.checkNotNullExpressionValue(question1, "getString(...)");
                            String answer1 = this.getString(2131951934);
                            Intrinsics.checkNotNullExpressionValue(answer1, "getString(...)");
                            QuestionItem q1 = new QuestionItem();
                            q1.question = question1;
                            q1.answer = answer1;
                            String question2 = this.getString(2131951938);
                            Intrinsics.checkNotNullExpressionValue(question2, "getString(...)");
                            String answer2 = this.getString(2131951935);
                            Intrinsics.checkNotNullExpressionValue(answer2, "getString(...)");
                            QuestionItem q2 = new QuestionItem();
                            q2.question = question2;
                            q2.answer = answer2;
                            String question3 = this.getString(2131951939);
                            Intrinsics.checkNotNullExpressionValue(question3, "getString(...)");
                            String answer3 = this.getString(2131951936);
                            Intrinsics.checkNotNullExpressionValue(answer3, "getString(...)");
                            QuestionItem q3 = new QuestionItem();
                            q3.question = question3;
                            q3.answer = answer3;

                            // The shown question comes from index random.f(items.size()) over the
                            // three pairs built above; the empty check guards the get.
                            List<QuestionItem> items = CollectionsKt.listOf(q1, q2, q3);
                            Random random = Random.Default;
                            Intrinsics.checkNotNullParameter(random, "random");
                            if (items.isEmpty()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            QuestionItem selected = items.get(random.nextInt(items.size()));

                            tvQuestion = ((TextView) getBinding().f);
                            // Mask 2 leaves bit 4 clear, so the l_2 callback built with the
                            // selected item runs when the animation ends.
                            animateText$default(this, tvQuestion, selected.question, new l_2(this, selected, 0), 2);
                            // The subscription status is asked for on every start, off the main
                            // thread, with the app's package name as the key.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SubscriptionIdLoader(getPackageName(), this).run(continuation));
                            // Iranian users get profiles prepared and a SplashTimeoutHandler
                            // started through A_2.q on O_2.f(this); other users run the
                            // smart-connect flow only when FOREIGN_SMART is on, and otherwise the
                            // state is reset at once.
                            if (AppPreferences.IS_IRANIAN_USER.getBoolean()) {
                                AdsHelper.prepareProfiles();

                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SplashTimeoutHandler(this).run(continuation));
                                return;
                            } else {
                                if (AppPreferences.FOREIGN_SMART.getBoolean()) {
                                    startSmartConnectFlow();
                                } else {
                                    resetSmartState();
                                    return;
                                }
                            }

                            return;
                        }
                    }
                }
            }
        }

        String s = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public final void onDestroy() {
        // getBinding here assumes onCreate built the binding; the Lottie view gets a() and both
        // text views have their animations cleared.
        super.onDestroy();
        if (adCheckExecutor != null) {
            adCheckExecutor.shutdown();
        }
        ((LottieAnimationView) getBinding().d).cancelAnimation();
        ((TextView) getBinding().f).setAnimation(null);
        ((TextView) getBinding().e).setAnimation(null);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Leaving the screen while the connect flow runs ends it: SMART_ACTIVE is cleared, the
        // flag returns to true so this runs only once per flow, the check task is cancelled and
        // the activity finishes.
        if (!isAdsEnabled) {
            AppPreferences.SMART_ACTIVE.setBoolean(false);
            AppPreferences.SMART_ACTIVE.setBoolean(false);
            isAdsEnabled = true;

            if (adCheckFuture != null) {
                Intrinsics.checkNotNull(adCheckFuture);
                if (!adCheckFuture.isCancelled()) {
                    adCheckFuture.cancel(true);
                }
            }

            finish();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only Iranian users get these system UI visibility flags, and they are reapplied each
        // time the window regains focus.
        if (AppPreferences.IS_IRANIAN_USER.getBoolean() && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
