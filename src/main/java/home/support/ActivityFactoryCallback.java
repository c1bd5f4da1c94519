/*
 * Returns one of three results from a ComponentActivity as a no-argument function, with kind
 * choosing which. Kinds 0, 3, 6, 9 and 12 return n(); kinds 1, 4, 7, 10 and 13 return f(); kinds
 * 2, 5, 8 and 11 and every other value return e(). Before being returned, the results of n() and
 * f() are passed to Checks.checkExpression under the labels defaultViewModelProviderFactory and
 * viewModelStore; e() is returned unchecked.
 */
package home.support;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import functions.NullaryFunction;
import runtime.Checks;
import runtime.LambdaBase;

/**
 * Callbacks returning factory for creating a ViewModel for current activity.
 */
public final class ActivityFactoryCallback extends LambdaBase implements NullaryFunction {

    /**
     * Read again on every invoke; no result is cached.
     */
    public final ComponentActivity activity;
    /**
     * Values above 13 or below 0 fall to the default case and return e(); for example, kind 14
     * behaves like 2.
     */
    public final int kind;

    public ActivityFactoryCallback(ComponentActivity componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Cases repeat in groups of three with identical bodies, so changing the result for
            // one kind means changing every case at the same position in its group.
            case 0:
                {
                    ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                    Checks.checkExpression("defaultViewModelProviderFactory", factory);
                    return factory;
                }
            case 1:
                {
                    ViewModelStore store = this.activity.getViewModelStore();
                    Checks.checkExpression("viewModelStore", store);
                    return store;
                }
            case 2:
                {
                    return this.activity.getDefaultViewModelCreationExtras();
                }
            case 3:
                {
                    ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                    Checks.checkExpression("defaultViewModelProviderFactory", factory);
                    return factory;
                }
            case 4:
                {
                    ViewModelStore store = this.activity.getViewModelStore();
                    Checks.checkExpression("viewModelStore", store);
                    return store;
                }
            case 5:
                {
                    return this.activity.getDefaultViewModelCreationExtras();
                }
            case 6:
                {
                    ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                    Checks.checkExpression("defaultViewModelProviderFactory", factory);
                    return factory;
                }
            case 7:
                {
                    ViewModelStore store = this.activity.getViewModelStore();
                    Checks.checkExpression("viewModelStore", store);
                    return store;
                }
            case 8:
                {
                    return this.activity.getDefaultViewModelCreationExtras();
                }
            case 9:
                {
                    ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                    Checks.checkExpression("defaultViewModelProviderFactory", factory);
                    return factory;
                }
            case 10:
                {
                    ViewModelStore store = this.activity.getViewModelStore();
                    Checks.checkExpression("viewModelStore", store);
                    return store;
                }
            case 11:
                {
                    return this.activity.getDefaultViewModelCreationExtras();
                }
            case 12:
                {
                    ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                    Checks.checkExpression("defaultViewModelProviderFactory", factory);
                    return factory;
                }
            case 13:
                {
                    ViewModelStore store = this.activity.getViewModelStore();
                    Checks.checkExpression("viewModelStore", store);
                    return store;
                }
            default:
                {
                    return this.activity.getDefaultViewModelCreationExtras();
                }
        }
    }
}
