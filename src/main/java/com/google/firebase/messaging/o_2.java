/*
 * View binding of the splash layout: the root, the Lottie view, the answer and the question.
 */
package com.google.firebase.messaging;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class o_2 {
    public ConstraintLayout a;
    public LottieAnimationView d;
    public TextView e;
    public TextView f;
}
