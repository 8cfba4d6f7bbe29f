package app.ui.list;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.listeners.ContactPickResultCallback;
import app.compat.TaskHandler;
import app.ui.AppUtils;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;
import app.ui.LocationCallbackWrapper;
import app.group.ui.ModeratorFragment;

import com.app.iblib.activity.StudyTestPaperAssignActivity;
import com.app.iblib.fragment.ExoPlayerFragment;
import com.app.iblib.fragment.MessageFragment;
import com.app.iblib.fragment.StudyFragment;
import com.facebook.react.bridge.UiThreadUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One class serves many callback interfaces. kind picks the branch in methods that switch on it.
 * target is cast to whatever each method expects, so a mismatch throws ClassCastException.
 */
public final class ActionDispatcher implements ImageCallback, StringSelectionListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns 1 only when the candidate's b equals the target's m or the value I0.w_2.b gives for
     * the target, and c(target, false) also accepts it; otherwise 0.
     */
    @Override
    public int a(Object obj) {
        I0.j_2 codecInfo = (I0.j_2) obj;
        codecInfo.getClass();
        w0.q_2 format = (w0.q_2) this.target;
        String str = format.m;

        boolean supported = true;
        boolean mimeTypeMatches = codecInfo.b.equals(str) || codecInfo.b.equals(I0.w_2.b(format));

        if (!mimeTypeMatches) {
            supported = false;
        } else if (!codecInfo.c(format, false)) {
            supported = false;
        }

        return supported ? 1 : 0;
    }

    /**
     * Logs the encoded event at debug level, then returns it as bytes in the charset nd.a_2.a.
     */
    @Override
    public Object apply(Object obj) {
        ((c7.e_2) this.target).getClass();
        String encoded = cb.F_2.b.e((cb.E_2) obj);
        Log.d("EventGDTLogger", "Session Event: " + encoded);
        byte[] bytes = encoded.getBytes(nd.a_2.a);
        return bytes;
    }

    /**
     * true requests orientation 0, landscape. false passes -1, unspecified, which hands the choice
     * back to the system.
     */
    public void b(boolean z) {
        ExoPlayerFragment exoPlayerFragment = (ExoPlayerFragment) this.target;
        if (z) {
            exoPlayerFragment.Q().setRequestedOrientation(0);
            return;
        }
        exoPlayerFragment.Q().setRequestedOrientation(-1);
    }

    /**
     * Multiplying before dividing keeps precision. Example: nowUs 500000 with f 44100 gives 22050,
     * which is then passed with bounds 0 and k - 1.
     */
    @Override
    public long c(long nowUs) {
        Q0.u_2 reader = (Q0.u_2) this.target;
        long timeUs = (nowUs * reader.f) / (long) 1000000;
        return z0.s_2.i(timeUs, 0, reader.k - 1);
    }

    @Override
    public boolean e() {
        switch (this.kind) {
            case 12:
                {
                    Hb.a_2 owner = (Hb.a_2) this.target;
                    n.T0_2 listener = owner.I0;
                    boolean handled = listener != null ? listener.e() : false;
                    Hb.d_2 callback = owner.K0;
                    if (callback.a) {
                        for (c.c_2 cancellable : (CopyOnWriteArrayList<c.c_2>) ((A1.r_2) callback.d).b) {
                            cancellable.cancel();
                        }
                        callback.a = false;
                    }
                    return handled;
                }
            default:
                Hb.P_2.m((Hb.P_2) this.target);
                return false;
        }
    }

    @Override
    public void f(com.facebook.react.uimanager.m_2 nativeViewHierarchyManager) {
        com.facebook.react.uimanager.F_2 node = (Hb.H_2) this.target;
        View view = nativeViewHierarchyManager.j(node.g);
        if (view instanceof Hb.n_2) {
            ((Hb.n_2) view).g();
        }
    }

    /**
     * Posts a gzipped JSON body. Write failures become status codes rather than exceptions.
     * Redirects return the Location URL, 200 returns the parsed wait, and any other code returns
     * wait 0.
     */
    public H0.g_2 sendRequest(Object obj) throws IOException {
        try {
            Z6.b_2 request = (Z6.b_2) obj;
            Z6.c_2 backend = (Z6.c_2) this.target;
            URL url = request.a;
            String tag = com.bumptech.glide.d_2.k("CctTransportBackend");
            if (Log.isLoggable(tag, 4)) {
                Log.i(tag, String.format("Making request to: %s", url));
            }
            HttpURLConnection conn = (HttpURLConnection) request.a.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(backend.g);
            conn.setDoOutput(true);
            // Redirects are turned off so the caller receives the Location and decides whether to
            // resend.
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
            conn.setRequestProperty("Content-Encoding", "gzip");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept-Encoding", "gzip");
            // The key header is sent only when a key is present.
            String apiKey = request.c;
            if (apiKey != null) {
                conn.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Write the gzipped JSON request body
            try (OutputStream outputStream = conn.getOutputStream();
                 OutputStream stream = new GZIPOutputStream(outputStream)) {
                Ma.d_2 config = (Ma.d_2) backend.a.r;
                Ma.e_2 jsonWriter = new Ma.e_2(new BufferedWriter(new OutputStreamWriter(stream)), config.a, config.b, config.c, config.d);
                jsonWriter.h(request.b);
                jsonWriter.j();
                jsonWriter.b.flush();
            } catch (ConnectException | UnknownHostException e) {
                com.bumptech.glide.d_2.d(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
                return new H0.g_2(500, null, 0L);
            } catch (Ka.b_2 | IOException e) {
                com.bumptech.glide.d_2.d(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
                return new H0.g_2(400, null, 0L);
            }
            int responseCode = conn.getResponseCode();
            String statusTag = com.bumptech.glide.d_2.k("CctTransportBackend");
            if (Log.isLoggable(statusTag, 4)) {
                Log.i(statusTag, String.format("Status Code: %d", responseCode));
            }
            com.bumptech.glide.d_2.b("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"));
            com.bumptech.glide.d_2.b("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"));
            // Only 301, 302 and 307 count as redirects; 303 and 308 fall through to the non-200
            // return.
            boolean redirect = responseCode == 302 || responseCode == 301 || responseCode == 307;
            if (!redirect) {
                if (responseCode != 200) {
                    return new H0.g_2(responseCode, null, 0L);
                }
                // The body is decompressed only if the response says gzip; asking for gzip does
                // not guarantee it.
                try (InputStream inputStream = conn.getInputStream();
                     InputStream responseStream = "gzip".equals(conn.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    long nextRequestWait = a7.u_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                    return new H0.g_2(responseCode, null, nextRequestWait);
                }
            }
            String headerField = conn.getHeaderField("Location");
            return new H0.g_2(responseCode, new URL(headerField), 0L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onRequestReady(ImageRequestBuilder builder) {
        switch (this.kind) {
            case 0:
                MeetingCardHolderLegacy meetingCardHolderLegacy = (MeetingCardHolderLegacy) this.target;
                builder.fitCenter().into(meetingCardHolderLegacy.playIconView);
                return;
            case 1:
                TopicViewHolder2 topicViewHolder2 = (TopicViewHolder2) this.target;
                builder.fitCenter().into(topicViewHolder2.iconView);
                return;
            case 2:
                TaskViewHolder taskViewHolder2 = (TaskViewHolder) this.target;
                builder.fitCenter().into(taskViewHolder2.iconView);
                return;
            case 3:
                builder.fitCenter().into(((ItemViewHolder2) this.target).iconView);
                return;
            default:
                MaterialCardHolder materialCardHolder = (MaterialCardHolder) this.target;
                builder.fitCenter().into((ImageView)materialCardHolder.cardBinding.icon);
                return;
        }
    }

    @Override
    public Object i(Z8.i task) throws IOException {
        com.google.crypto.tink.internal.q_2 client = (com.google.crypto.tink.internal.q_2) this.target;
        client.getClass();
        Bundle bundle = (Bundle) task.f(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        Z4.f_2 manager = (Z4.f_2) this.target;
        manager.getClass();
        UiThreadUtil.assertOnUiThread();
        q5.b_2 handler = manager.l;
        if (handler != null) {
            handler.invokeDefaultOnBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        ((MessageFragment) this.target).adapter.retry();
    }

    /**
     * On API 25+ with flag bit 0 set, permission is requested first, and a failure returns false.
     * The incoming bundle is copied, never modified, so the caller's extras stay unchanged.
     */
    public boolean commitContent(K4.a_2 content, int i, Bundle bundle) {
        int intExtra = Build.VERSION.SDK_INT;
        if (intExtra >= 25 && (i & 1) != 0) {
            try {
                ((W.g_2) content.r).c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) ((W.g_2) content.r).e();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        W.g_2 contentInfo = (W.g_2) content.r;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.b()));
        R.c_2 builder;
        // API 31+ uses one builder and older versions use the compat builder; both receive the
        // same clip and the value 2.
        if (intExtra >= 31) {
            builder = new LocationCallbackWrapper(clipData, 2);
        } else {
            R.d_2 compatBuilder = new R.d_2();
            builder = compatBuilder;
            compatBuilder.r = clipData;
            compatBuilder.y = 2;
        }
        builder.m(((W.g_2) content.r).d());
        builder.b(bundle);
        return R.X_2.k((n.v_2) this.target, builder.a()) == null;
    }

    @Override
    public S9.Z_2 l(int i, w0.T_2 trackGroup, int[] iArr) {
        S9.Z_2 result;
        w0.T_2 group = trackGroup;
        S9.D_2 builder = S9.G_2.v();
        for (int i2 = 0; i2 < group.a; i2++) {
            int id = iArr[i2];
            M0.h_2 parameters = (M0.h_2) this.target;
            builder.a(new M0.e_2(i, group, i2, parameters, id));
        }
        result = builder.h();
        return result;
    }

    @Override
    public void m(Z8.i task) {
        switch (this.kind) {
            case 23:
                Ya.D_2.b((Intent) this.target);
                return;
            case 24:
                ((Ya.F_2) this.target).b.c(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        StudyFragment fragment = (StudyFragment) this.target;
        fragment.getClass();
        fragment.year = String.valueOf(item.getTitle());
        fragment.loadStudyList();
        return true;
    }

    @Override
    public void onStringSelected(String selectedString) {
        String string = ModeratorFragment.LOG_TAG;
        ModeratorFragment moderatorFragment = (ModeratorFragment) this.target;
        moderatorFragment.dismiss();
        ContactPickResultCallback contactPickResultCallback = moderatorFragment.adapter;
        contactPickResultCallback.getClass();
        int flags = StudyTestPaperAssignActivity.defaultFlag;
        StudyTestPaperAssignActivity studyTestPaperAssignActivity = contactPickResultCallback.activity;
        studyTestPaperAssignActivity.getClass();
        AppUtils.showInputDialog(studyTestPaperAssignActivity.hostActivity, "Are You Sure You Want To Continue?\nAssigning Test / Worksheet to\n\n" + selectedString, null, new TaskHandler(studyTestPaperAssignActivity, 11, selectedString));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so checked throwables pass through unwrapped. The return type only lets
        // callers write throw rethrow(th).
        throw (T) thrown;
    }
}
