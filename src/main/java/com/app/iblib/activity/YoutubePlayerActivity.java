/*
 * Hosts a YoutubePlayerFragment full screen in landscape for the URL passed as the "video_url"
 * extra. onCreate checks that the fragment container exists, gives the action bar an empty title,
 * a transparent background and a tinted up indicator, then sets the full-screen window flag and
 * landscape orientation. It places a new player fragment in the container with the URL forwarded
 * in its arguments. The up button is routed through the back-pressed dispatcher.
 */
package com.app.iblib.activity;

import androidx.core.content.ContextCompat;

import app.ui.AppUtils;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.app.iblib.fragment.YoutubePlayerFragment;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.time.ZoneId;

public class YoutubePlayerActivity extends AppCompatActivity {

    public static final int NO_VALUE = 0;
    /**
     * Stays null when the intent has no extras or no "video_url" key; onCreate then calls finish.
     */
    public String videoUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558522, null, false);
        // Only the container's presence is checked; it is not kept, and replace later refers to it
        // by id.
        if ((FragmentContainerView) c_2.d(2131362340, view) == null) {
            String resourceName = view.getResources().getResourceName(2131362340);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((ConstraintLayout) view);

        ActionBar supportActionBar = getSupportActionBar();
        // All action-bar styling is skipped when the theme gives no action bar.
        if(supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            // Alpha 0 makes the bar background fully transparent, so only the title and up arrow
            // draw over the content.
            supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            ZoneId zone = AppUtils.indiaZone;
            Drawable drawable = ContextCompat.getDrawable(YoutubePlayerActivity.this, 2131231103);
            drawable.setTint(ContextCompat.getColor(YoutubePlayerActivity.this, 2131100540));
            supportActionBar.setHomeAsUpIndicator(drawable);

        }

        // Flag and mask are both FLAG_FULLSCREEN, so only that bit changes and other window flags
        // are kept.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        BaseBundle arguments = getIntent().getExtras();
        if(arguments != null && !arguments.isEmpty()) {
            // The explicit null default keeps videoUrl null when the key is absent.
            videoUrl = arguments.getString("video_url", null);
        }
        if(videoUrl == null) {
            // finish does not stop onCreate, so the fragment transaction below still runs.
            finish();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragment = fragmentManager.beginTransaction();
        Fragment playerFragment = new YoutubePlayerFragment();
        Bundle playerArguments = new Bundle();
        // The URL goes to the fragment under the same "video_url" key in a fresh Bundle.
        playerArguments.putString("video_url", videoUrl);
        playerFragment.setArguments(playerArguments);
        // replace removes any fragment already in the container before adding this one; with a
        // null tag it is found only by container id.
        fragment.replace(
                2131362340,
                playerFragment,
                null);

        // commit is asynchronous; the fragment is attached on a later pass of the main thread, not
        // before onCreate returns.
        fragment.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // Up is handled as a back press, so registered back callbacks run before the activity
            // closes.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
