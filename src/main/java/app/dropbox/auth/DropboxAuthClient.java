/*
 * Refreshes an OAuth access token against the Dropbox token endpoint and sends JSON POST requests
 * that refresh the token first when needed. refreshAccessToken builds a form body with the refresh
 * token and authenticates the app with either a Basic header or a client_id field. It posts that
 * body to oauth2/token and writes the new token and expiry back into the shared Credential.
 * postJson reads that Credential before each call and refreshes when the token expires within five
 * minutes. It also retries once after a refresh when the call fails with an expired-token error,
 * so the Credential carries state from one call to the next.
 */
package app.dropbox.auth;

import autherrors.AuthError;
import concat.Concat;
import core.AuthException;
import core.BadResponseException;
import core.Host;
import core.Hosts;
import core.NetworkException;
import core.RequestException;
import core.RequestUtil;
import core.ResponseException;
import errors.Failures;
import handlers.ResponseHandler;
import http.Header;
import http.RawResponse;
import ioutil.StreamUtil;
import ioutil.TextUtil;
import joiner.Texts;
import jsonio.JsonOutput;
import jsonio.JsonOutputException;
import jsonio.JsonOutputFactory;
import logging.LogUtils;
import n.K0_2;
import oauth.Credential;
import oauth.OAuthError;
import oauth.OAuthException;
import oauth.RefreshResult;
import serial.JsonSupport;
import serial.ResultSerializer;
import serial.VoidSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class DropboxAuthClient {
    /**
     * Request settings passed to every request built here.
     */
    public final Z9.i config;
    /**
     * Holds the tokens and app key; refreshAccessToken overwrites its access token and expiry in
     * place, so every holder of this same object sees the new token.
     */
    public final Credential credential;

    static {
        new JsonOutputFactory();
        new Random();
    }

    /**
     * Stores both references as given, so later changes to the credential are seen by this client.
     */
    public DropboxAuthClient(Z9.i config, Credential credential) {
        Host defaultHost = Hosts.DEFAULT;
        this.config = config;
        this.credential = credential;
    }

    /**
     * Throws OAuthException when there is no refresh token, or when the server answers with a
     * non-200 status, in which case the body is parsed as an OAuthError. On success the
     * credential's access token and absolute expiry time are replaced.
     */
    public final void refreshAccessToken() throws OAuthException, BadResponseException, NetworkException {
        Credential credential = this.credential;
        Z9.i config = this.config;
        Host defaultHost = Hosts.DEFAULT;
        if (credential.refreshToken == null) {
            throw new OAuthException(new OAuthError("invalid_request", "Cannot refresh becasue there is no refresh token"));
        }
        // Only reached with a refresh token present, where a missing app key is treated as a
        // broken credential rather than an OAuth error.
        if (credential.appKey == null) {
            throw new IllegalStateException("DbxCredential's constructor should always guarantee appKey is not null if refreshToken is not null.");
        }
        HashMap params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", credential.refreshToken);
        params.put("locale", (String) config.r);
        ArrayList headers = new ArrayList<>();
        String appSecret = credential.appSecret;
        // With an app secret the app authenticates through an HTTP Basic header; without one the
        // app key goes into the form as client_id instead.
        if (appSecret != null) {
            String appKey = credential.appKey;
            int requestUtilInit = RequestUtil.INIT;
            if (appKey == null) {
                throw new NullPointerException("username");
            }
            String userPass = Texts.join(appKey, ":", appSecret);
            Charset utf8 = TextUtil.UTF8;
            byte[] bytes;
            try {
                bytes = userPass.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw Failures.assertion("UTF-8 should always be supported", e);
            }
            if (bytes == null) {
                throw new IllegalArgumentException("'data' can't be null");
            }
            // Base64 of "appKey:appSecret" for the Basic authorization header
            int capacity = (bytes.length + 2) / 3 * 4;
            StringBuilder builder = new StringBuilder(capacity);
            int index = 0;
            // Encodes whole three-byte groups; the loop stops as soon as fewer than three bytes
            // remain, leaving 0, 1 or 2 bytes for the tail.
            while (true) {
                int next = index + 3;
                if (next > bytes.length) {
                    break;
                }
                byte first = bytes[index];
                byte second = bytes[index + 1];
                byte third = bytes[index + 2];
                builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                        .charAt((first & 0xff) >>> 2));
                builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                        .charAt((second & 0xff) >>> 4 | (first & 3) << 4));
                builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                        .charAt((third & 0xff) >>> 6 | (second & 0xf) << 2));
                builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(third & 0x3f));
                index = next;
            }
            int remaining = bytes.length - index;
            // A one-byte tail yields two characters plus "==", a two-byte tail three characters
            // plus "="; the loop above leaves no other count, so the AssertionError is not
            // reached.
            if (remaining != 0) {
                if (remaining == 1) {
                    byte first = bytes[index];
                    builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                            .charAt((first & 0xff) >>> 2));
                    builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                            .charAt((first & 3) << 4));
                    builder.append("==");
                } else {
                    if (remaining != 2) {
                        throw new AssertionError("data.length: " + bytes.length + ", i: " + index);
                    }
                    byte first = bytes[index];
                    byte second = bytes[index + 1];
                    builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                            .charAt((first & 0xff) >>> 2));
                    builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                            .charAt((first & 3) << 4 | (second & 0xff) >>> 4));
                    builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                            .charAt((second & 0xf) << 2));
                    builder.append('=');
                }
            }
            String encoded = builder.toString();
            headers.add(new Header("Authorization", Concat.of("Basic ", encoded)));
        } else {
            params.put("client_id", credential.appKey);
        }
        int requestUtilInit = RequestUtil.INIT;
        // Flattens the map into alternating key and value slots; HashMap iteration order is
        // unspecified, so the field order in the form body may vary between runs.
        String[] paramArray = new String[params.size() * 2];
        int position = 0;
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            paramArray[position] = (String) entry.getKey();
            paramArray[position + 1] = (String) entry.getValue();
            position += 2;
        }
        ResponseHandler handler = new ResponseHandler(1);
        K0_2 request = new K0_2(config, "api.dropboxapi.com", paramArray, headers, handler);
        Z9.i requestConfig = (Z9.i) request.g;
        // Builds the form body: the locale, if present, goes first, then each pair with a non-null
        // value. The separator stays empty until something is written, so with locale "en" the
        // body starts "locale=en&grant_type=..." and without it starts "grant_type=...".
        StringBuilder query = new StringBuilder();
        String locale = (String) requestConfig.r;
        String separator;
        if (locale != null) {
            query.append("locale=");
            String encodedLocale;
            try {
                encodedLocale = URLEncoder.encode(locale, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw Failures.assertion("UTF-8 should always be supported", e);
            }
            query.append(encodedLocale);
            separator = "&";
        } else {
            separator = "";
        }
        String[] requestParams = (String[]) request.y;
        // The flattened array built above always has even length, so this check only guards the
        // pair-wise loop below.
        if (requestParams.length % 2 != 0) {
            throw new IllegalArgumentException(w0.S_2.g(new StringBuilder("'params.length' is "), requestParams.length,
                    "; expecting a multiple of two"));
        }
        for (int index = 0; index < requestParams.length; index += 2) {
            String key = requestParams[index];
            String value = requestParams[index + 1];
            if (key == null) {
                throw new IllegalArgumentException(LogUtils.wrap(index, "params[", "] is null"));
            }
            // Pairs with a null value are dropped rather than sent as empty fields, while a null
            // key is rejected above.
            if (value != null) {
                query.append(separator);
                String encodedKey;
                try {
                    encodedKey = URLEncoder.encode(key, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw Failures.assertion("UTF-8 should always be supported", e);
                }
                query.append(encodedKey);
                query.append("=");
                String encodedValue;
                try {
                    encodedValue = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw Failures.assertion("UTF-8 should always be supported", e);
                }
                query.append(encodedValue);
                separator = "&";
            }
        }
        String form = query.toString();
        Charset utf8 = TextUtil.UTF8;
        byte[] bytes;
        try {
            bytes = form.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw Failures.assertion("UTF-8 should always be supported", e);
        }
        ArrayList requestHeaders = (ArrayList) request.B;
        // The request's header list is copied before the form content type is added, so the
        // original list is left unchanged.
        ArrayList allHeaders = new ArrayList<>(requestHeaders);
        allHeaders.add(new Header("Content-Type", "application/x-www-form-urlencoded; charset=utf-8"));
        RawResponse response = RequestUtil.postRaw(requestConfig, (String) request.r, "oauth2/token", bytes, allHeaders);
        InputStream responseBody = (InputStream) response.body;
        RefreshResult result;
        try {
            // Any status other than 200 is read as an OAuthError JSON and thrown; the finally
            // block closes the response stream on both paths, ignoring close failures.
            if (response.statusCode != 200) {
                RequestUtil.getFirstHeader(response, "X-Dropbox-Request-Id");
                OAuthError error = (OAuthError) RequestUtil.readJson(OAuthError.SERIALIZER, response);
                throw new OAuthException(error);
            }
            result = (RefreshResult) RequestUtil.readJson(RefreshResult.SERIALIZER, response);
        } finally {
            int streamUtilInit = StreamUtil.INIT;
            try {
                responseBody.close();
            } catch (IOException e) {
                // errors while closing the response are ignored
            }
        }
        // Both fields change under the credential's monitor so code locking on it never sees a new
        // token with the old expiry. Expiry is absolute milliseconds: issuedAt 1,000,000 with
        // expiresIn 14,400 seconds gives 1,000,000 + 14,400,000 = 15,400,000.
        synchronized (credential) {
            credential.accessToken = result.accessToken;
            credential.expiresAt = result.expiresIn * 1000L + result.issuedAt;
        }
        Credential current;
        new RefreshResult((current = this.credential).accessToken, (current.expiresAt - System.currentTimeMillis()) / 1000L);
    }

    /**
     * Serializes an empty void JSON body, attaches headers, runs the call with the given host,
     * path and response serializer, and returns whatever that call produces.
     */
    public final Object postJson(String host, String path, ResultSerializer responseSerializer) throws RequestException, ResponseException {
        VoidSerializer serializer = VoidSerializer.INSTANCE;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            JsonOutput output = JsonSupport.FACTORY.createOutput(stream);
            try {
                if (false) {
                    throw (JsonOutputException) null;
                }
                // VoidSerializer writes the null argument; the resulting bytes become the request
                // body.
                serializer.serialize(null, output);
            } catch (JsonOutputException e) {
                throw new IllegalStateException("Impossible JSON generation exception", e);
            }
            output.flush();
        } catch (IOException e) {
            throw Failures.assertion("Impossible", e);
        }
        byte[] body = stream.toByteArray();
        ArrayList headers = new ArrayList<>();
        Credential credential = this.credential;
        // refresh the access token when it expires within five minutes
        if (credential.refreshToken != null && credential.expiresAt != null && System.currentTimeMillis() + 300000L > credential.expiresAt) {
            try {
                refreshAccessToken();
            } catch (OAuthException e) {
                // An invalid_grant refusal is swallowed and the request goes ahead with the
                // current token; every other OAuth error stops the call.
                if (!"invalid_grant".equals(e.error.code)) {
                    throw e;
                }
            }
        }
        Host defaultHost = Hosts.DEFAULT;
        // Requests to notify.dropboxapi.com never carry the locale header; other hosts get it
        // whenever a locale is set.
        boolean notifyHost = "notify.dropboxapi.com".equals(host);
        Z9.i config = this.config;
        if (!notifyHost) {
            int requestUtilInit = RequestUtil.INIT;
            String locale = (String) config.r;
            if (locale != null) {
                headers.add(new Header("Dropbox-API-User-Locale", locale));
            }
        }
        headers.add(new Header("Content-Type", "application/json; charset=utf-8"));
        com.google.crypto.tink.internal.q_2 call = new com.google.crypto.tink.internal.q_2(this, headers, host, path, body, responseSerializer);
        Object result;
        try {
            result = call.E();
        } catch (AuthException e) {
            if (e.getMessage() == null) {
                throw e;
            }
            if (!AuthError.EXPIRED_ACCESS_TOKEN.equals(e.error) || credential.refreshToken == null) {
                throw e;
            }
            refreshAccessToken();
            result = call.E();
        }
        return result;
    }
}
