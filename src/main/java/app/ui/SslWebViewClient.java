/*
 * A WebView client that, below API 26, lets a page load despite an untrusted-chain SSL error when
 * the server certificate verifies against the public key of one of two certificates bundled as raw
 * resources. Every other SSL error goes to the default WebViewClient handling. Link clicks follow
 * the two constructor flags: same-host links can be reloaded with the session's auth headers, and
 * other links are left to the WebView.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.api.BundledCertificates;

import com.app.iblib.R;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;

import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

public final class SslWebViewClient extends WebViewClient {
    public final boolean overrideEnabled;
    public final boolean overrideWithBrowser;

    public SslWebViewClient(final boolean overrideEnabled, final boolean overrideWithBrowser) {
        super();
        this.overrideEnabled = overrideEnabled;
        this.overrideWithBrowser = overrideWithBrowser;
    }

    // override method to handle SSL errors
    public final void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
        // below API 26 untrusted certificates are checked against the bundled ones
        if (Build.VERSION.SDK_INT < 26) {
            // Only SSL_UNTRUSTED as the primary error takes the bundled-certificate path; any
            // other primary error goes to the superclass.
            if (sslError.getPrimaryError() == SslError.SSL_UNTRUSTED) {

                // certificate chain validation error
                final Context context = webView.getContext();

                // Each bundled certificate is tried in turn, and a successful verify against
                // either one sets isValidCert.
                final Integer[] certificates = new Integer[] {R.raw.certificate, R.raw.intermediate};

                boolean isValidCert = false;
                Throwable SslValidationError = null;

                for (final int certificateRes : certificates) {
                    final Certificate SslSavedCert = BundledCertificates.load(context, certificateRes);

                    javax.security.cert.Certificate SslRecvCert = null;
                    {
                        // The received certificate is re-extracted from the saveState bundle on
                        // each pass. A parse failure leaves it null, skips verification and shows
                        // a toast.
                        final Bundle certBundle = SslCertificate.saveState(sslError.getCertificate());
                        //noinspection deprecation
                        final byte[] bytes = certBundle.getByteArray("x509-certificate");
                        if (bytes != null) {
                            try {
                                SslRecvCert = X509Certificate.getInstance(bytes);
                            } catch (final CertificateException e) {
                                Toast.makeText(context, "X509 SslCert Error : " +
                                        e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // validate the certificate
                    if (SslRecvCert != null && SslSavedCert != null) {
                        try {
                            // verify passes only when the received certificate's signature checks
                            // out with this bundled key. A failure is recorded, so
                            // SslValidationError holds the last one.
                            SslRecvCert.verify(SslSavedCert.getPublicKey());
                            isValidCert = true;
                        } catch (final CertificateException | InvalidKeyException |
                                NoSuchAlgorithmException | NoSuchProviderException |
                                SignatureException e) {
                            SslValidationError = e;
                        }
                    }
                }

                // a matching certificate issued for another host is still rejected
                if (isValidCert && !sslError.hasError(SslError.SSL_IDMISMATCH)) {
                    sslErrorHandler.proceed(); // Ignore the error and proceed with loading the page
                } else {
                    sslErrorHandler.cancel(); // Cancel the loading of the page

                    // Only a recorded verify failure is shown. A rejection where no verify ran,
                    // for example because the parse failed, cancels without a message.
                    if (SslValidationError != null) {
                        Toast.makeText(context, "WebView SSL Error : " +
                                SslValidationError.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Some other error occurred, handle as needed
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    public final boolean shouldOverrideUrlLoading(final WebView view,
                                                  final WebResourceRequest request) {
        if (this.overrideEnabled) {
            // The session's headers go only to the host of the page on show; links elsewhere
            // load without them.
            if (this.overrideWithBrowser && TextUtils.equals(request.getUrl().getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                view.loadUrl(request.getUrl().toString(), AppUtils.authHeaders(view.getContext()));
            } else {
                // Returning false lets the WebView load the link itself, without the extra
                // headers.
                return false;
            }
        }
        // Returning true reports the link as handled. That covers the header-carrying loadUrl
        // above and the case where overrideEnabled is false, in which nothing is loaded.
        return true;
    }
}
