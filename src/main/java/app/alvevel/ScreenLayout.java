package app.alvevel;

import com.swmansion.rnscreens.ScreenFragment;
import com.swmansion.rnscreens.ScreensAnimation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Screen container. Every animation started on it runs alongside an extra ScreensAnimation of the
 * same duration and reports to animationListener.
 */
public final class ScreenLayout extends CoordinatorLayout {
    public final ScreenFragment screen;
    public final AnimationCallbacks animationListener;

    public ScreenLayout(Context context, ScreenFragment screen) {
        super(context, null);
        this.screen = screen;
        this.animationListener = new AnimationCallbacks(0, this);
    }

    @Override
    public final void clearFocus() {
        // Same INVISIBLE (4) guard as FocusSafeFrameLayout.
        if (getVisibility() != 4) {
            super.clearFocus();
        }
    }

    @Override
    public final void startAnimation(Animation animation) {
        Animation screenAnimation = new ScreensAnimation(this.screen);
        screenAnimation.setDuration(animation.getDuration());
        boolean z = animation instanceof AnimationSet;
        AnimationCallbacks listener = this.animationListener;
        // An incoming AnimationSet is extended in place, replacing its existing listener, unless
        // the screen is leaving. Otherwise the original is wrapped in a new set that shares its
        // interpolator, leaving the caller's animation unchanged.
        if (z) {
            if (!this.screen.isRemoving()) {
                AnimationSet animationSet = (AnimationSet) animation;
                animationSet.addAnimation(screenAnimation);
                animationSet.setAnimationListener(listener);
                super.startAnimation(animationSet);
                return;
            }
        }
        AnimationSet animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(animation);
        animationSet2.addAnimation(screenAnimation);
        animationSet2.setAnimationListener(listener);
        super.startAnimation(animationSet2);
    }
}
