/*
 * Serves two home buttons through one listener class, with kind chosen at construction. Kind 0
 * opens the user's profile picture in a full screen viewer. Any other kind opens the past live
 * classes screen.
 */
package app.group.ui;

import app.ui.MediaFiles;

import android.content.Intent;
import android.view.View;

import com.app.iblib.activity.FullScreenImageActivity;
import com.app.iblib.activity.PastLiveClassesActivity;
import com.app.iblib.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Collections;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homedashboardfragment, int i) {
        this.kind = i;
        this.fragment = homedashboardfragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homedashboardfragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Without batch info there is no image path to show, so the click does nothing.
                if (homedashboardfragment.batchInfo != null) {
                    Intent intent = new Intent(homedashboardfragment.context, FullScreenImageActivity.class);
                    // The viewer takes a list of paths, so the single profile image is wrapped in
                    // a one-element list. It is sent along with the profile folder as its
                    // directory and a flag that allows the image to be updated.
                    intent.putStringArrayListExtra("image_current_list", new ArrayList(Collections.singletonList(homedashboardfragment.batchInfo.imagePath)));
                    intent.putExtra("image_file_dir", MediaFiles.profileFolder);
                    intent.putExtra("toolbar_title", "Profile Picture");
                    intent.putExtra("update_profile_image", true);
                    homedashboardfragment.startActivity(intent);
                    return;
                }
                return;
            default:
                homedashboardfragment.startActivity(new Intent
(homedashboardfragment.context, PastLiveClassesActivity.class));
                return;
        }
    }
}
