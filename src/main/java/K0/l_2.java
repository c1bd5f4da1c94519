/*
 * Animator listener that runs its action, when there is one, once the animation ends.
 */
package K0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class l_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Runnable action;

    public l_2(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (action != null) {
            action.run();
        }
    }
}
