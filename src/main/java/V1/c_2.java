/*
 * The smart splash's check task, run every three seconds off the main thread: counts the seconds
 * and, once the ad question is settled (adsTest) or the wait has reached MAX_WAIT_SECONDS, starts
 * the smart VPN on the main thread, once.
 */
package V1;

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;

import kotlin.jvm.internal.Ref;

public final class c_2 implements Runnable {
    public static final int MAX_WAIT_SECONDS = 9;

    public final Ref.BooleanRef readyNotified;
    public final SecondSplashActivity activity;
    public final Ref.IntRef elapsedSeconds;
    public final Ref.BooleanRef adsTest;

    public c_2(Ref.BooleanRef readyNotified, SecondSplashActivity activity, Ref.IntRef elapsedSeconds, Ref.BooleanRef adsTest) {
        this.readyNotified = readyNotified;
        this.activity = activity;
        this.elapsedSeconds = elapsedSeconds;
        this.adsTest = adsTest;
    }

    @Override
    public void run() {
        boolean waitedEnough = elapsedSeconds.element >= MAX_WAIT_SECONDS;
        elapsedSeconds.element += 3;
        if ((adsTest.element || waitedEnough) && readyNotified.element) {
            readyNotified.element = false;
            if (activity.adCheckFuture != null) {
                activity.adCheckFuture.cancel(false);
            }
            activity.runOnUiThread(activity::startSmartVpn);
        }
    }
}
