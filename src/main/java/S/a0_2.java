/*
 * Typing update of the splash: shows as many characters of the text as the animator's value.
 */
package S;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class a0_2 implements ValueAnimator.AnimatorUpdateListener {
    public final String text;
    public final TextView view;
    public final int kind;

    public a0_2(String text, TextView view, int kind) {
        this.text = text;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setText(text.substring(0, (Integer) animation.getAnimatedValue()));
    }
}
