package app.alvevel;

import Hb.w_2;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Screen container. Every animation started on it runs alongside an extra V1.g_2 animation of the
 * same duration and reports to animationListener.
 */
public final class ScreenLayout extends CoordinatorLayout {
    public final w_2 screen;
    public final AnimationCallbacks animationListener;

    public ScreenLayout(Context context, w_2 screen) {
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
        Animation screenAnimation = new V1.g_2(this.screen);
        screenAnimation.setDuration(animation.getDuration());
        boolean z = animation instanceof AnimationSet;
        AnimationCallbacks listener = this.animationListener;
        // An incoming AnimationSet is extended in place, replacing its existing listener, unless
        // screen.J is set. Otherwise the original is wrapped in a new set that shares its
        // interpolator, leaving the caller's animation unchanged.
        if (z) {
            if (!this.screen.J) {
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
