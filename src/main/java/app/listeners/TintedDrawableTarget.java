package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import app.anim.DrawableAnimationCallback;
import app.checkbox.TintableCheckBox;
import app.graphics.DrawableTint;

import com.app.iblib.activity.SplashScreenActivity;

/**
 * kind 0 expects a SplashInitCallback owner and kind 1 a TintableCheckBox owner; the wrong owner
 * type throws ClassCastException.
 */
public final class TintedDrawableTarget extends DrawableAnimationCallback {

    public final int kind;
    public final Object owner;

    public TintedDrawableTarget(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLoadSucceeded(Drawable drawable) {
        switch (kind) {
            case 0:
                SplashInitCallback callback = (SplashInitCallback) owner;
                SplashScreenActivity activity = callback.activity;
                // animationCompleted is set before redirecting, and the redirect goes to the class
                // held in redirectClass.
                activity.animationCompleted = true;
                activity.redirectToActivity(activity.redirectClass);
                break;
            default:
                TintableCheckBox thisInstance = (TintableCheckBox) owner;
                ColorStateList tintList = thisInstance.iconTintList;
                // Without a tint list, the drawable is left as loaded.
                if (tintList != null) {
                    DrawableTint.setTintList(drawable, tintList);
                }
                break;
        }
    }

    @Override
    public void applyTint(Drawable drawable) {
        if (this.kind == 1) {
            TintableCheckBox thisInstance = (TintableCheckBox) this.owner;
            ColorStateList tintList = thisInstance.iconTintList;
            if (tintList != null) {
                // Uses the color for the checkbox's current state, falling back to the default
                // color when that state is not listed.
                int color = tintList.getColorForState(thisInstance.currentState, tintList.getDefaultColor());
                DrawableTint.setTint(drawable, color);
            }
        }
    }
}
