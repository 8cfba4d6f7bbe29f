/*
 * Opens a video URL and then dismisses the given dialog. The constructor used, told apart only by
 * parameter order, fixes mode. Mode 0 starts the in-app YoutubePlayerActivity with the URL as the
 * video_url extra. Any other mode sends an ACTION_VIEW intent limited to the YouTube app package.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.iblib.activity.YoutubePlayerActivity;

import android.app.Dialog;

public final class ActionClickListener implements View.OnClickListener {
    public final Context context;
    public final String url;
    public final Dialog dialog;
    public final int mode;

    public ActionClickListener(final Context context, final String url, final Dialog dialog) {
        this.mode = 0;
        this.context = context;
        this.url = url;
        this.dialog = dialog;
    }

    public ActionClickListener(final String url, final Context context, final Dialog dialog) {
        this.mode = 1;
        this.url = url;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                final int i = YoutubePlayerActivity.NO_VALUE;
                final Intent intent = new Intent(context, YoutubePlayerActivity.class);
                intent.putExtra("video_url", this.url);
                this.context.startActivity(intent);

                this.dialog.dismiss();
                break;
            default:
                final Intent newIntent = new Intent(Intent.ACTION_VIEW);
                newIntent.setData(Uri.parse(this.url));
                newIntent.setPackage("com.google.android.youtube");
                // If no activity in that package matches, startActivity throws
                // ActivityNotFoundException before the dialog is dismissed.
                context.startActivity(newIntent);

                this.dialog.dismiss();
        }
    }
}
