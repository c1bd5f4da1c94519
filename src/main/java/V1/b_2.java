/*
 * Posted by the splash once its flow is done: variant 0 after a reset, variant 1 after the smart
 * VPN has started, which first asks for the smart disconnect ad. Both open the next screen.
 */
package V1;

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;

public final class b_2 implements Runnable {
    public final SecondSplashActivity activity;
    public final int kind;

    public b_2(SecondSplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SecondSplashActivity.loadSmartDisconnectAd(activity);
        }
        activity.openNextScreen();
    }
}
