/*
 * Static helpers around WebView: one reads, through reflection, the package the platform has
 * loaded, and the other wraps a newly created WebView provider for a view; they share no state.
 */
package webviewcompat;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Helpers for the loaded WebView package and for creating WebView providers.
 */
public abstract class WebViewLoader {
    public static final int UNSET;

    static {
        UNSET = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Finds android.webkit.WebViewFactory by name and calls its static getLoadedPackageInfo with a
     * null receiver; any lookup or invocation failure surfaces as one of the declared checked
     * exceptions.
     */
    public static PackageInfo loadedPackageInfo() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").
                getMethod("getLoadedPackageInfo").invoke(null);
    }

    /**
     * Asks androidx.webkit's glue factory for a boundary interface bound to view, then wraps it in
     * a new WebViewProviderAdapter.
     */
    public static WebViewProviderAdapter createProvider(WebView view) {
        WebViewProviderBoundaryInterface holder = WebViewGlueCommunicator.getFactory().createWebView(view);
        return new WebViewProviderAdapter(holder);
    }
}
