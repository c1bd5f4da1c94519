/*
 * Marks successful responses cacheable for a minute, so the disk cache can serve repeated reads.
 */
package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            return response;
        }
        return response.newBuilder().header("Cache-Control", "public, max-age=60").build();
    }
}
