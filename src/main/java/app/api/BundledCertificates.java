package app.api;

import android.content.Context;

import com.app.iblib.MainApplication;
import com.app.iblib.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * The certificates bundled in res/raw (certificate, intermediate), for devices below API 26 whose
 * system store lacks them.
 */
public final class BundledCertificates {
    private BundledCertificates() {
    }

    /**
     * Reads one X.509 certificate from a raw resource; null when it cannot be read.
     */
    public static Certificate load(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return CertificateFactory.getInstance("X.509").generateCertificate(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Makes the client trust the system certificates plus the bundled ones. Left unchanged when
     * the trust store cannot be built.
     */
    public static void apply(OkHttpClient.Builder builder) {
        try {
            Context context = MainApplication.instance.getApplicationContext();
            TrustManagerFactory systemFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            systemFactory.init((KeyStore) null);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int index = 0;
            for (TrustManager manager : systemFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    for (X509Certificate issuer : ((X509TrustManager) manager).getAcceptedIssuers()) {
                        keyStore.setCertificateEntry("system" + index++, issuer);
                    }
                }
            }
            int[] bundled = {R.raw.certificate, R.raw.intermediate};
            for (int resId : bundled) {
                Certificate certificate = load(context, resId);
                if (certificate != null) {
                    keyStore.setCertificateEntry("bundled" + resId, certificate);
                }
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            // The platform defaults stay in place.
        }
    }
}
