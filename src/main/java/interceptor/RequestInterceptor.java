/*
 * Fails a request at once, with NetworkUnavailableException, when the device has no active network.
 */
package interceptor;

import android.content.Context;
import android.net.ConnectivityManager;

import com.oblavel.bitbak2024.domain.model.NetworkUnavailableException;

import java.io.IOException;

import appcontext.ApplicationHolder;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Runs before each request goes out and reads connectivity anew on every call through the
 * application context.
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) ApplicationHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork returns null when no default network is up; throwing here ends the call
        // before chain.proceed, so no request is sent.
        if (manager.getActiveNetwork() == null) {
            throw new NetworkUnavailableException();
        }
        return chain.proceed(chain.request());
    }
}
