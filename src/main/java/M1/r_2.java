/*
 * Context-available listener of the hand-written Hilt bases (7 settings, 8 splash): marks the
 * activity injected once; these screens have no injected fields.
 */
package M1;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.oblavel.bitbak2024.app.ui.setting.Hilt_SettingActivity;
import com.oblavel.bitbak2024.app.ui.smartsplash.Hilt_SecondSplashActivity;

public final class r_2 implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public r_2(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 7) {
            ((Hilt_SettingActivity) activity).injected = true;
        } else {
            ((Hilt_SecondSplashActivity) activity).injected = true;
        }
    }
}
