/*
 * Adds its token as the Authorization header on each request. In mode 0 a request can suppress
 * this by carrying the marker header requireAuth with the value false.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;

import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final String token;
    public final int mode;

    public AuthInterceptor(String token, int mode) {
        this.mode = mode;
        this.token = token;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.mode) {
            case 0: {
                Request request = chain.request();
                // Only the exact string "false" turns auth off; a missing header or any other
                // value keeps it on. The marker is removed either way, so it never reaches the
                // server.
                boolean authDisabled = "false".equals(request.headers().get("requireAuth"));
                Request.Builder newBuilder = request.newBuilder();
                newBuilder.removeHeader("requireAuth");
                if (!authDisabled) {
                    newBuilder.addHeader("Authorization", this.token);
                }
                return chain.proceed(newBuilder.build());
            }
            default: {
                Request.Builder newBuilder = chain.request().newBuilder();
                newBuilder.addHeader("Authorization", this.token);
                return chain.proceed(newBuilder.build());
            }
        }
    }
}
