/*
 * Checks the device's active network before each request and fails the call early with an
 * IOException when the network has none of transports 0, 1 or 3.
 */
package app.api;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.app.iblib.MainApplication;

import java.io.IOException;

import okhttp3.Interceptor;

import okhttp3.Response;

public final class ConnectivityInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) MainApplication.instance.getApplicationContext()
                    .getSystemService("connectivity");
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (!(networkCapabilities != null
                    ? networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1)
                    || networkCapabilities.hasTransport(3) : Boolean.FALSE)) {
                throw new IOException("Check Your Internet Connection And Retry");
            }
            return chain.proceed(chain.request());
        } catch (Throwable throwable) {
            // Any failure, including exceptions from later in the chain, is thrown on unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
