/*
 * Creates a new object on every call as a no-argument function, with kind choosing which. Kind 1
 * makes a task scope on TaskDispatchers.background, and every other kind makes a fresh
 * androidx.lifecycle.B_2. The four shared instances all have arity 0 and use kinds 0 to 3.
 */
package home.support;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import functions.NullaryFunction;
import runtime.LambdaBase;

/**
 * Function with no arguments for providing ViewModel.
 */
public final class ViewModelFactoryCallback extends LambdaBase implements NullaryFunction {

    public final static ViewModelFactoryCallback CREATION_EXTRAS_FACTORY = new ViewModelFactoryCallback(0, 2);
    public final static ViewModelFactoryCallback DEFAULT_FACTORY = new ViewModelFactoryCallback(0, 0);
    public final static ViewModelFactoryCallback SAVED_STATE_FACTORY = new ViewModelFactoryCallback(0, 3);
    public final static ViewModelFactoryCallback VIEW_MODEL_STORE_FACTORY = new ViewModelFactoryCallback(0, 1);

    /**
     * Only 1 leads to the task scope; 0, 2, 3 and any unknown value all produce B_2.
     */
    public final int kind;

    public ViewModelFactoryCallback(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return new androidx.lifecycle.MutableLiveData();
            }
            case 1 -> {
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            }
            case 2 -> {
                return new androidx.lifecycle.MutableLiveData();
            }
            default -> {
                return new androidx.lifecycle.MutableLiveData();
            }
        }
    }
}
