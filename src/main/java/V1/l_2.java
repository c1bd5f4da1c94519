/*
 * Runs when the splash question has been typed: types the item's answer into the answer view.
 */
package V1;

import android.widget.TextView;

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;

import smart.QuestionItem;

public final class l_2 implements Runnable {
    public final SecondSplashActivity activity;
    public final QuestionItem item;
    public final int kind;

    public l_2(SecondSplashActivity activity, QuestionItem item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        SecondSplashActivity.animateText$default(activity, (TextView) activity.getBinding().e, item.answer, null, 4);
    }
}
