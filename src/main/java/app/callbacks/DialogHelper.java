package app.callbacks;

import android.widget.ImageView;
import android.widget.Toast;

import app.ui.AppUtils;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;

import com.app.iblib.activity.OmrActivity;
import com.app.iblib.view_model.FileCallback;

/**
 * Callback shared by two screens; kind picks the screen and the type of target. Kind 7 receives
 * the upload result of the OMR sheet (target = the OmrActivity, extra = the sheet);
 * kind 8 loads a chat image into the message's image view (extra).
 */
public final class DialogHelper implements ImageCallback, FileCallback {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DialogHelper(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onRequestReady(ImageRequestBuilder requestBuilder) {
        requestBuilder.into((ImageView) extra);
    }

    /** Like the other upload callbacks, a non-empty result is reported as a successful upload. */
    @Override
    public void onResult(String msg) {
        if (AppUtils.isNotEmpty(msg)) {
            Toast.makeText((OmrActivity) target, "File Uploaded Successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
