/*
 * Creates an ExoPlayer for each fragment start and adapts the window and action bar to orientation
 * changes. onCreateView checks for the PlayerView child and wraps it in a TypedHolder;
 * onViewCreated gets the host's action bar and stretches the player view to the screen width.
 * initializePlayer builds a player with 10-second seek steps, attaches it to the view and, when
 * videoUrl is not empty, loads it at the saved item and position. onConfigurationChanged hides or
 * shows the system bars and the action bar and swaps the image of a button inside the player view.
 */
package com.app.iblib.fragment;

import A7.p_2;

import Ab.g_2;

import D0.E_2;
import D0.F_2;
import D0.L_2;
import D0.b0_2;
import D0.d_2;

import app.ui.list.ActionDispatcher;

import app.ui.AppUtils;

import M0.j_2;

import N0.e_2;
import N0.h_2;

import versioning.TypedHolder;

import h.a_2;
import h.l_2;

import s4.b_2;

import w0.y_2;
import w0.z_2;

import z0.o_2;

import android.content.res.Configuration;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.c_2;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays videoUrl in a media3 PlayerView. onStop saves the window index, position and
 * play-when-ready flag and then releases the player; onStart and onResume build a new player.
 */
public class ExoPlayerFragment extends Fragment {
    /**
     * Its target holds the PlayerView; set in onCreateView and read by onViewCreated and
     * onConfigurationChanged.
     */
    public TypedHolder binding;
    /**
     * Reassigned by each initializePlayer call; onStop releases it without clearing the field, so
     * after a stop it stays non-null but released until the next onStart builds a new one.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    /**
     * Before any stop this is false and the two fields below are 0, so the first player starts
     * paused at the start of the first item.
     */
    public boolean playWhenReady;
    public int windowIndex;
    public long positionMs;
    /**
     * Null when the host activity has no support action bar; onConfigurationChanged checks for
     * that.
     */
    public ActionBar actionBar;
    /**
     * The no-argument constructor sets this empty, and initializePlayer loads no media while it is
     * empty.
     */
    public String videoUrl;

    public ExoPlayerFragment() {
        videoUrl = "";
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears any system-UI hiding flags on the player view each time the fragment resumes.
        this.playerView.setSystemUiVisibility(0);
        // onResume builds a player only when none exists.
        if(player == null){
            initializePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Always builds a new player, so each start after a stop gets a fresh instance that
        // receives the state saved in onStop.
        initializePlayer();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) {
            // Playback state is captured before the release, since the player cannot be queried
            // afterwards.
            positionMs = player.getCurrentPosition();
            windowIndex = player.getCurrentMediaItemIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
        }
    }

    // R8's copy of the player's release, inlined from the library, which onStop above leaves to
    // ExoPlayer.release(); it is never called and does not compile.
    @Override
    public final void M() {
        c0 = true;
        if (player != null) {
            positionMs = player.o1();
            windowIndex = player.m1();
            playWhenReady = player.t1();

            // Release the player and its internal components
            E_2 released = player;
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(released))).append(" [AndroidXMedia3/1.4.1] [")
                    .append(z0.s_2.e).append("] [");
            HashSet registeredModules = z_2.a;
            String modules;
            synchronized (z_2.class) {
                modules = z_2.b;
            }
            z0.a_2.q("ExoPlayerImpl", builder.append(modules).append("]").toString());
            released.O1();
            int sdkInt = z0.s_2.a;
            if (sdkInt < 21) {
                AudioTrack audioTrack = released.o0;
                if (audioTrack != null) {
                    audioTrack.release();
                    released.o0 = null;
                }
            }
            released.Z.g();
            released.b0.getClass();
            released.c0.getClass();
            d_2 audioFocus = released.a0;
            audioFocus.c = null;
            audioFocus.a();
            audioFocus.b(0);
            L_2 internalPlayer = released.J;
            boolean internalReleased;
            synchronized (internalPlayer) {
                if (!internalPlayer.X && internalPlayer.H.getThread().isAlive()) {
                    internalPlayer.F.e(7);
                    internalPlayer.j0(new F_2(0, internalPlayer), internalPlayer.S);
                    internalReleased = internalPlayer.X;
                } else {
                    internalReleased = true;
                }
            }
            if (!internalReleased) {
                released.K.e(10, new p_2(9));
            }
            released.K.d();
            released.H.a.removeCallbacksAndMessages(null);
            e_2 bandwidthMeter = released.S;
            E0.e_2 analyticsCollector = released.Q;
            CopyOnWriteArrayList listeners = ((h_2) bandwidthMeter).b.a;
            for (N0.c_2 listener : (CopyOnWriteArrayList<N0.c_2>) listeners) {
                if (listener.b == analyticsCollector) {
                    listener.c = true;
                    listeners.remove(listener);
                }
            }
            b0_2 playbackInfo = released.H0;
            if (playbackInfo.p) {
                released.H0 = playbackInfo.a();
            }
            b0_2 idleInfo = released.H0.g(1);
            released.H0 = idleInfo;
            b0_2 resetInfo = idleInfo.b(idleInfo.b);
            released.H0 = resetInfo;
            resetInfo.q = resetInfo.s;
            released.H0.r = 0L;
            E0.e_2 collector = released.Q;
            o_2 collectorHandler = collector.F;
            z0.a_2.j(collectorHandler);
            collectorHandler.c(new g_2(7, collector));
            M0.o_2 trackSelector = (M0.o_2) released.G;
            Object lock;
            lock = trackSelector.c;
            synchronized (lock) {
                if (sdkInt >= 32) {
                    b_2 spatializer = trackSelector.h;
                    if (spatializer != null) {
                        j_2 stateListener = (j_2) spatializer.C;
                        if (stateListener != null && (Handler) spatializer.B != null) {
                            ((Spatializer) spatializer.y).removeOnSpatializerStateChangedListener(stateListener);
                            ((Handler) spatializer.B).removeCallbacksAndMessages(null);
                            spatializer.B = null;
                            spatializer.C = null;
                        }
                    }
                }
            }
            trackSelector.a = null;
            trackSelector.b = null;
            released.D1();
            Surface ownedSurface = released.q0;
            if (ownedSurface != null) {
                ownedSurface.release();
                released.q0 = null;
            }
            released.B0 = y0.c_2.b;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be an AppCompatActivity or the cast throws; the bar itself may still be
        // null.
        actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();

        // Reads the binding, so this must run after onCreateView has set it.
        playerView = (PlayerView) binding.target;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        // The width becomes the screen width in pixels from AppUtils.getScreenMetrics, replacing
        // the layout's width; the height is left as it was.
        layoutParams.width = AppUtils.getScreenMetrics().widthPixels;
        playerView.setLayoutParams(layoutParams);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131558575, container, false);
        // The id checked is the only required child; its absence throws with the id's resource
        // name.
        int missingId = 2131361804;
        PlayerView playerView = (PlayerView) c_2.d(2131361804, inflate);
        if (playerView != null) {
            ConstraintLayout layout = (ConstraintLayout) inflate;
            this.binding = new TypedHolder(layout, playerView, 22);
            return layout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final void initializePlayer() {
        // Both seek steps are 10000 ms, so each seek button jumps 10 seconds.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(requireContext());
        builder.setSeekBackIncrementMs(10000L);
        builder.setSeekForwardIncrementMs(10000L);

        player = builder.build();
        // The player is attached to the view before the URL check, so the view gets a player even
        // when there is no media.
        playerView.setPlayer(player);

        String videoUrl = this.videoUrl;
        // With an empty videoUrl the method returns here, so no media is set, the player is not
        // prepared and the fullscreen listener is not installed.
        if(!AppUtils.isNotEmpty(videoUrl)) return;

        MediaItem item = MediaItem.fromUri(Uri.parse(videoUrl));
        player.setMediaItem(item);
        // Order is media item, play flag, seek, then prepare: after a stop at item 0 and 42000 ms
        // while playing, the new player resumes at 42 seconds and plays once buffered.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(windowIndex, positionMs);
        player.prepare();

        // PlayerView calls this listener when its fullscreen button is pressed.
        playerView.setFullscreenButtonClickListener(new ActionDispatcher(6, this)::b);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int currentOrientation = newConfig.orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides the navigation and status bars in sticky immersive mode, so a swipe
            // shows them only briefly, and hides the action bar.
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (actionBar != null) actionBar.hide();
            // The button is looked up by id inside the PlayerView's own hierarchy, so that id must
            // exist in the player's layout.
            ImageButton button = (ImageButton) ((PlayerView) binding.target).findViewById(2131362254);
            button.setImageResource(2131231015);
        } else {
            // Any other orientation clears all system-UI flags and shows the action bar again.
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(0);
            if (actionBar != null) actionBar.show();
            ImageButton button = (ImageButton) ((PlayerView) binding.target).findViewById(2131362254);
            button.setImageResource(2131231014);
        }
    }

    /**
     * This constructor does not set videoUrl, so it stays null, and the int argument is not kept.
     */
    public ExoPlayerFragment(int variant) {}
}
