/*
 * View binding of the home screen's layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblavel.bitbak2024.R;

/**
 * Holds the home screen's views, each looked up once by id when the binding is built; findViewById
 * returns null for an id the layout lacks, so such a field stays null.
 */
public final class MainLayoutBinding {
    public final View root;
    public final SpeedInfo speedInfo;
    public final TextView timerText;
    public final View limitView;
    public final TextView tvLocationName;
    public final ImageView ivCountryFlag;
    public final TextView tvServerName;
    public final TextView tvStatus;
    public final Button btnConnect;
    public final View llChooseServer;
    public final ImageView ivSetting;

    private MainLayoutBinding(View root) {
        this.root = root;
        // All three speed views are looked up from the root, not from inside the speedInfo view,
        // so each id is found anywhere under the root.
        this.speedInfo = new SpeedInfo(root.findViewById(R.id.speedInfo), root.findViewById(R.id.uploadSpeed), root.findViewById(R.id.downloadSpeed));
        this.timerText = root.findViewById(R.id.timerText);
        this.limitView = root.findViewById(R.id.limitView);
        this.tvLocationName = root.findViewById(R.id.tvLocationName);
        this.ivCountryFlag = root.findViewById(R.id.ivCountryFlag);
        this.tvServerName = root.findViewById(R.id.tvServerName);
        this.tvStatus = root.findViewById(R.id.tvStatus);
        this.btnConnect = root.findViewById(R.id.btnConnect);
        this.llChooseServer = root.findViewById(R.id.llChooseServer);
        this.ivSetting = root.findViewById(R.id.ivSetting);
    }

    public static MainLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so root is not attached to anything
        // until the caller attaches it, and the root element's layout params only take effect once
        // it has a parent.
        return new MainLayoutBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * The upload and download speed texts.
     */
    public static final class SpeedInfo {
        /**
         * The view that holds both speed texts, kept so the pair can be shown or hidden together.
         */
        public final View root;
        public final TextView uploadSpeed;
        public final TextView downloadSpeed;

        public SpeedInfo(View root, TextView uploadSpeed, TextView downloadSpeed) {
            this.root = root;
            this.uploadSpeed = uploadSpeed;
            this.downloadSpeed = downloadSpeed;
        }
    }
}
