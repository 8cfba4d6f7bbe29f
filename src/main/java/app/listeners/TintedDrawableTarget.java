/*
 * Animation callback shared by two unrelated users, with kind deciding what owner is. For 0 it is
 * a SplashInitCallback, whose splash moves on when the animation ends. For any other kind it is a
 * CompoundButton, whose tint is copied onto the animated drawable.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import android.widget.CompoundButton;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.app.iblib.activity.SplashScreenActivity;

public final class TintedDrawableTarget extends Animatable2Compat.AnimationCallback {

    public final int kind;
    public final Object owner;

    public TintedDrawableTarget(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        switch (kind) {
            case 0:
                SplashInitCallback callback = (SplashInitCallback) owner;
                SplashScreenActivity activity = callback.activity;
                // The completion flag is set before the redirect, so it is already true while
                // redirectToActivity runs.
                activity.animationCompleted = true;
                activity.redirectToActivity(activity.redirectClass);
                break;
            default:
                CompoundButton thisInstance = (CompoundButton) owner;
                ColorStateList tintList = CompoundButtonCompat.getButtonTintList(thisInstance);
                // At the end the whole tint list is applied, so the drawable can follow later
                // state changes; a button with no tint list leaves the drawable as it is.
                if (tintList != null) {
                    DrawableCompat.setTintList(drawable, tintList);
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        // At the start only kind 1 acts, using the single color for the button's current state, or
        // the list's default color when no state matches.
        if (this.kind == 1) {
            CompoundButton thisInstance = (CompoundButton) this.owner;
            ColorStateList tintList = CompoundButtonCompat.getButtonTintList(thisInstance);
            if (tintList != null) {
                int color = tintList.getColorForState(thisInstance.getDrawableState(), tintList.getDefaultColor());
                DrawableCompat.setTint(drawable, color);
            }
        }
    }
}
