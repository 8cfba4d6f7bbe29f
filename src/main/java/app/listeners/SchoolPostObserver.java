/*
 * Watches school post data for the editor screen. Mode 0 takes a loaded post, stores it on the
 * host and redraws the view. Any other mode treats a non-null post as a finished save and closes
 * the screen.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.SchoolPostAddActivity;
import com.app.iblib.model.ModelSchoolPost;

public final class SchoolPostObserver implements Observer<ModelSchoolPost> {

    public final SchoolPostAddActivity activity;
    public final int mode;

    public SchoolPostObserver(SchoolPostAddActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onChanged(ModelSchoolPost post) {
        SchoolPostAddActivity host = activity;
        switch (mode) {
            case 0 -> {
                // A null post is ignored in both modes; the host's current post and screen stay as
                // they are.
                if (post != null) {
                    host.post = post;
                    host.refreshView();
                }
            }
            default -> {
                if (post != null) host.finish();
            }
        }
    }
}
