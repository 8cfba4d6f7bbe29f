/*
 * Runs one of two jobs chosen by kind, reading its inputs from five untyped fields that mean
 * different things in each branch. Kind 0 builds an InstanceIdRegistration around a TokenHolder,
 * which is shared through a static weak reference and backed by the "com.google.android.gms.appid"
 * preferences. Every other kind adds a random_id parameter and a User-Agent header, then runs an
 * HTTP request through the RequestBuilder's executor on the calling thread and returns the
 * response. The objects passed must match the types the chosen branch casts to, or call() throws
 * ClassCastException.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.crypto.tink.internal.q_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import api.ClientInfo;
import collections.MapUtils;
import drawable.DrawableHolder;
import intrinsics.Checks;
import network.HttpExecutor;
import prefs.PreferenceQueue;
import request.RequestBuilder;
import util.LogUtils;

public final class DeferredTask implements Callable
{
    /**
     * Selects the branch in call(): 0 takes the registration path, and every other value takes the
     * HTTP path.
     */
    public final int kind;
    /**
     * Holds the Context for kind 0 and the RequestBuilder otherwise.
     */
    public final Object target;
    /**
     * Holds the ScheduledThreadPoolExecutor for kind 0 and otherwise the HashMap of request
     * parameters, which call() modifies in place.
     */
    public final Object params;
    /**
     * Holds the FirebaseMessaging for kind 0 and the server Uri otherwise.
     */
    public final Object uri;
    /**
     * Holds the DrawableHolder for kind 0 and the HTTP method string otherwise.
     */
    public final Object method;
    /**
     * Holds the q_2 for kind 0 and the response Class otherwise.
     */
    public final Object holder;

    public DeferredTask(Object client, Object executor, Object client_value, Object firebaseApp, Object client_httpRequest, int kind) {
        this.kind = kind;
        target = client;
        params = executor;
        uri = client_value;
        method = firebaseApp;
        holder = client_httpRequest;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                q_2 tinkInternal = (q_2) holder;
                DrawableHolder drawableHolder = (DrawableHolder) method;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) uri;
                ScheduledThreadPoolExecutor scheduledExecutorService = (ScheduledThreadPoolExecutor) params;
                Context context = (Context) target;

                TokenHolder cachedHolder;

                // Reuse the shared holder while it is still alive, else build a new one.
                synchronized (TokenHolder.class) {
                    // The check and the replacement happen under the TokenHolder class lock, so
                    // two concurrent kind-0 calls cannot each build a holder.
                    WeakReference weakReference = TokenHolder.instance;

                    // A null reference (first use) and a cleared one (holder collected) both lead
                    // to a fresh holder.
                    if (weakReference != null)
                        cachedHolder = (TokenHolder) weakReference.get();
                    else
                        cachedHolder = null;

                    if (cachedHolder == null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                        TokenHolder tokenHolder = new TokenHolder();
                        synchronized (tokenHolder) {
                            // store is assigned under the holder's own monitor, the same one
                            // getToken() synchronizes on.
                            tokenHolder.store = PreferenceQueue.fromPreferences(sharedPreferences, scheduledExecutorService);
                        }
                        cachedHolder = tokenHolder;
                        // Only a weak reference is kept, so a later call after the holder is
                        // collected rebuilds it from the preferences.
                        TokenHolder.instance = new WeakReference<>(cachedHolder);
                    }
                }
                return new InstanceIdRegistration(firebaseMessaging, drawableHolder, cachedHolder, tinkInternal, context, scheduledExecutorService);

            default:
                RequestBuilder client = (RequestBuilder) target;
                Checks.checkNotNullParameter(client, "this$0");
                Uri uri = (Uri) (this.uri);
                Checks.checkNotNullParameter(uri, "$serverUrl");
                String method = (String) this.method;
                LogUtils.checkNotNullEnum(1, "$method");
                Class responseClass = (Class) holder;
                String randomId = client.info.randomId;
                HashMap hashMap = (HashMap) params;
                // Any random_id the caller already put in the map is overwritten.
                String put = (String) hashMap.put("random_id", randomId);
                LinkedHashMap utils = MapUtils.toLinkedMap(ClientInfo.headers);
                // For example, osVersion "13" and sdkVersion "2.1" give "Android 13 v2.1".
                utils.put("User-Agent", "Android " + ClientInfo.osVersion + " v" + ClientInfo.sdkVersion);
                HttpExecutor client_call = (HttpExecutor) client.executor;
                // getClass() throws NullPointerException here if the executor is null, before any
                // request is built.
                client_call.getClass();
                // The returned callable is invoked at once, so the request runs on the thread
                // calling call() and its exceptions propagate out of call().
                return client_call.execute(uri, method, 1, responseClass, hashMap, utils, null).callable.call();

        }
    }
}
