/*
 * Logs the result of a reward ad load as a one-argument function. Its two shared instances differ
 * only by kind, which picks the branch in invoke, and every call returns VoidResult.INSTANCE.
 */
package home.support;

import android.util.Log;

import core.VoidResult;
import functions.UnaryFunction;
import runtime.LambdaBase;

/**
 * Function which fires upon successful or failed ad load.
 */
public final class RewardLogCallback extends LambdaBase implements UnaryFunction {

    public final static RewardLogCallback loadedLogger = new RewardLogCallback(1, 0);
    public final static RewardLogCallback failedLogger = new RewardLogCallback(1, 1);

    /**
     * 0 takes the Boolean success branch; any other value takes the String branch.
     */
    public final int kind;

    public RewardLogCallback(int arity, int kind) {
        super(arity);

        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0 -> {
                // The argument is unboxed as a Boolean, so a null or non-Boolean value throws
                // before anything is logged.
                if ((Boolean) object) {
                    Log.d("REWARD", "Ad Loaded Successfully");
                } else {
                    Log.d("REWARD", "Ad Loading Failed");
                }

                return VoidResult.INSTANCE;
            }
            default -> {
                String str = (String) object;
                return VoidResult.INSTANCE;
            }
        }
    }
}
