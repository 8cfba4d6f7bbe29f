/*
 * Acts as a single callback object for many unrelated listener interfaces: image requests, string
 * selection, popup menu clicks, swipe refresh, task continuations and completions, and content
 * committed from the keyboard. Each instance pairs an int kind with a target object. Every
 * callback casts target to the type that callback expects, so the creator must pass a target that
 * matches the callback that will fire, or a ClassCastException follows. Only onRequestReady and
 * onComplete read kind; the other methods ignore it. The helpers a, b and c also work through
 * target, as a media format, a player fragment or FLAC stream metadata.
 */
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
import app.group.ui.ModeratorFragment;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.extractor.FlacStreamMetadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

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

public final class ActionDispatcher implements ImageCallback, StringSelectionListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, Continuation<Bundle, Object>, OnCompleteListener, InputConnectionCompat.OnCommitContentListener {
    /**
     * Chooses the branch in onRequestReady, where any value other than 0 to 3 falls to the
     * MaterialCardHolder case; onComplete treats every value the same way.
     */
    public final int kind;
    /**
     * Its runtime type must match whichever callback is invoked, because each method casts it
     * directly without checking.
     */
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns 1 only when the candidate's mimeType equals the target's sampleMimeType or its
     * alternative codec MIME type, and the codec supports the format's profile and level; else 0.
     */
    public int a(Object obj) {
        // Both failed checks lead to 0, and the second check runs only after the first passes. For
        // example, a codec whose mimeType matches neither the sample MIME type nor the alternative
        // returns 0 without the support check ever running.
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        codecInfo.getClass();
        Format format = (Format) this.target;
        String str = format.sampleMimeType;

        boolean supported = true;
        boolean mimeTypeMatches = codecInfo.mimeType.equals(str) || codecInfo.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format));

        if (!mimeTypeMatches) {
            supported = false;
        } else if (!codecInfo.isFormatFunctionallySupported(format)) {
            supported = false;
        }

        return supported ? 1 : 0;
    }

    public void b(boolean z) {
        ExoPlayerFragment exoPlayerFragment = (ExoPlayerFragment) this.target;
        // true locks the activity to landscape (orientation constant 0); false sets it back to
        // unspecified (-1), so the system chooses again. requireActivity throws when the fragment
        // is not attached.
        if (z) {
            exoPlayerFragment.requireActivity().setRequestedOrientation(0);
            return;
        }
        exoPlayerFragment.requireActivity().setRequestedOrientation(-1);
    }

    /**
     * FlacStreamMetadata.getSampleNumber: the sample at nowUs, within 0 and totalSamples - 1.
     */
    public long c(long nowUs) {
        FlacStreamMetadata reader = (FlacStreamMetadata) this.target;
        return reader.getSampleNumber(nowUs);
    }

    @Override
    public void onRequestReady(ImageRequestBuilder builder) {
        // Every branch applies fitCenter scaling and loads into a single image view of the holder
        // that kind selects. Kind 0 is the legacy meeting card's play icon; kinds 1 to 3 are the
        // icon views of the topic, task and item holders; anything else is the material card's
        // icon.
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
    public Object then(Task<Bundle> task) throws IOException {
        Object client = this.target;
        client.getClass();
        // getResult rethrows the task's failure when it is an IOException. A null bundle is
        // reported as SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in a fixed order: registration_id wins over unregistered, and either
        // one wins over error. A bundle that holds both a token and an error still returns the
        // token.
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        // The error value RST is mapped to INSTANCE_ID_RESET; any other non-null error becomes the
        // message of the thrown IOException unchanged.
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        // A bundle with none of the three keys is logged with a stack trace and then reported the
        // same way as a null bundle.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public void onRefresh() {
        ((MessageFragment) this.target).adapter.retry();
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat content, int i, Bundle bundle) {
        int intExtra = Build.VERSION.SDK_INT;
        // Flag bit 1 asks for read access to the content URI. Access is requested only on API 25
        // and above, and if the request throws, the content is refused by returning false.
        if (intExtra >= 25 && (i & 1) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The caller's extras are copied before the wrapped content info is added, so the
            // bundle passed in is left unchanged; with no extras a fresh bundle is used.
            Parcelable inputContentInfo = (Parcelable) content.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputContentInfoCompat contentInfo = content;
        // The content URI becomes a single clip item under the content's own description. The
        // builder below tags the payload with source 2, the input method source.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The builder picks the platform builder on API 31+ and the compat one before.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part of the payload the view did not consume. A null
        // remainder, meaning the target view took everything, is the only case that reports
        // success.
        return ViewCompat.performReceiveContent((View) this.target, builder.build()) == null;
    }

    @Override
    public void onComplete(Task task) {
        // Cancels the scheduled future without interrupting it if it is already running, whatever
        // kind holds and whether the task succeeded or failed.
        switch (this.kind) {
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The clicked item's title becomes the fragment's year before the list reloads. Returning
        // true marks the click as handled.
        StudyFragment fragment = (StudyFragment) this.target;
        fragment.getClass();
        fragment.year = String.valueOf(item.getTitle());
        fragment.loadStudyList();
        return true;
    }

    @Override
    public void onStringSelected(String selectedString) {
        String string = ModeratorFragment.LOG_TAG;
        // The picker is dismissed first. A confirmation dialog naming the selected string is then
        // shown on the host activity of the adapter's activity, with a TaskHandler built from that
        // activity, code 11 and the same string.
        ModeratorFragment moderatorFragment = (ModeratorFragment) this.target;
        moderatorFragment.dismiss();
        ContactPickResultCallback contactPickResultCallback = moderatorFragment.adapter;
        contactPickResultCallback.getClass();
        int flags = StudyTestPaperAssignActivity.defaultFlag;
        StudyTestPaperAssignActivity studyTestPaperAssignActivity = contactPickResultCallback.activity;
        studyTestPaperAssignActivity.getClass();
        AppUtils.showInputDialog(studyTestPaperAssignActivity.hostActivity, "Are You Sure You Want To Continue?\nAssigning Test / Worksheet to\n\n" + selectedString, null, new TaskHandler(studyTestPaperAssignActivity, 11, selectedString));
    }
}
