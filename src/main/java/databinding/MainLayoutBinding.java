/*
 * View binding of the home screen's layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class MainLayoutBinding {
    public final View root;
    public final SpeedInfo speedInfo;
    public final TextView timerText;
    public final View limitView;
    public final TextView tvLocationName;
    public final ImageView ivCountryFlag;
    public final TextView tvServerName;

    public MainLayoutBinding(View root, SpeedInfo speedInfo, TextView timerText, View limitView,
                             TextView tvLocationName, ImageView ivCountryFlag, TextView tvServerName) {
        this.root = root;
        this.speedInfo = speedInfo;
        this.timerText = timerText;
        this.limitView = limitView;
        this.tvLocationName = tvLocationName;
        this.ivCountryFlag = ivCountryFlag;
        this.tvServerName = tvServerName;
    }

    /**
     * The upload and download speed texts.
     */
    public static final class SpeedInfo {
        public final TextView uploadSpeed;
        public final TextView downloadSpeed;

        public SpeedInfo(TextView uploadSpeed, TextView downloadSpeed) {
            this.uploadSpeed = uploadSpeed;
            this.downloadSpeed = downloadSpeed;
        }
    }
}
