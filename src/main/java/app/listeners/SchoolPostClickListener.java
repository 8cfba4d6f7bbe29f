/*
 * Handles two buttons on the school post editor, chosen by mode. Mode 0 adds files, and any other
 * mode submits the post. Submitting first uploads any selected local files and saves through
 * SchoolPostCallback; with no files it saves straight away.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.app.iblib.activity.SchoolPostAddActivity;
import com.app.iblib.model.ModelSchoolPost;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.AppUtils;
import app.ui.MediaFiles;

import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

public final class SchoolPostClickListener implements View.OnClickListener {

    public final SchoolPostAddActivity activity;
    public final int mode;

    public SchoolPostClickListener(SchoolPostAddActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onClick(final View v) {
        SchoolPostAddActivity host = activity;
        switch (mode) {
            case 0 -> {
                // New files may be added only while fewer are selected than remainingSlots; for
                // example, 3 selected with 3 slots left shows the refusal toast.
                if (host.localFiles.size() < host.remainingSlots) {
                    host.uploadLocalFiles();
                    MediaFiles.openFilePicker(true);
                } else
                    Toast.makeText(host.activity, "You Cannot Add More Files, Please Remove Already Selected Files OR From Uploaded Files & Try Again", Toast.LENGTH_LONG).show();
            }
            default -> {
                String content = String.valueOf(((TextInputEditText) host.binding.detailsInput).getText());
                if (AppUtils.isNotEmpty(content)) {
                    // The post is created only if none was loaded, so an existing post has its
                    // details replaced in place.
                    if (host.post == null) host.post = new ModelSchoolPost();
                    host.post.setPostDetails(content);
                    // The upload gets a random zero-padded tag from 0000 to 9999 (for example, 42
                    // becomes "0042"). With no files, savePost gets an empty string, which is the
                    // same value SchoolPostCallback treats as no result.
                    if (!host.localFiles.isEmpty()) {
                        // Upload the selected files first; the post is saved from the callback
                        host.postViewModel.shareFiles(host.activity,
                                host.localFiles, String.format(Locale.ENGLISH, "%04d", ThreadLocalRandom.current().nextInt(10000)),
                                "iPost", new SchoolPostCallback(host));
                    } else host.savePost("");
                } else
                    Toast.makeText(host.activity, "Please Input Post Content", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
