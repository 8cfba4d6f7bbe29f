/*
 * Callbacks for the school post editor. The first is called after the selected files are shared
 * and, if it gets a non-empty result, saves the post with it. The second swaps in a newly found
 * local file list and optionally shows a message.
 */
package app.listeners;

import android.widget.Toast;

import com.app.iblib.activity.SchoolPostAddActivity;
import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.view_model.FileCallback;

import app.ui.AppUtils;
import app.ui.FileListCallback;
import app.ui.list.FileSubjectAdapter;

import java.util.ArrayList;

public final class SchoolPostCallback implements FileListCallback, FileCallback {

    public final SchoolPostAddActivity activity;

    public SchoolPostCallback(SchoolPostAddActivity host) {
        this.activity = host;
    }

    @Override
    public final void onResult(final String s) {
        var host = activity;
        // An empty result from the upload leaves the post unsaved.
        if (AppUtils.isNotEmpty(s)) host.savePost(s);
    }

    @Override
    public final void onFilesFound(final String message, final ArrayList files) {
        var host = activity;
        // The host list and the adapter share the same list object, so later edits to either are
        // seen by both.
        host.localFiles = files;
        FileSubjectAdapter adapter = host.localFilesAdapter;
        adapter.items = files;
        adapter.notifyDataSetChanged();
        // An empty message gives the refresh without a toast.
        if (!message.isEmpty())
            Toast.makeText(host.activity, message, Toast.LENGTH_LONG).show();
    }
}
