/*
 * Animation listener whose action is chosen by kind, with target cast to a different type for each
 * kind. ScreenLayout creates kind 0 with itself as target: the screen gets c0(false) when an
 * animation starts and c0(true) when it ends. Kind 1 forwards the end to a PrefetchCallback, and
 * every other kind treats target as a BigImageView. Repeats do nothing for any kind.
 */
package app.alvevel;

import Hb.t_2;
import Hb.w_2;

import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;

import app.dispatch2.DispatchTask;
import app.prefetch.PrefetchCallback;

import com.github.piasy.biv.view.BigImageView;

public final class AnimationCallbacks implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public AnimationCallbacks(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void onTransitionCancel(Animation animation) {
    }

    private final void onTransitionEnd(Animation animation) {
    }

    private final void onTransitionRepeat(Animation animation) {
    }

    private final void onTransitionStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        ViewParent viewParent = null;
        switch (this.kind) {
            case 0:
                ScreenLayout layout = (ScreenLayout) this.target;
                w_2 fragment = layout.screen;
                fragment.c0(true);
                View view = fragment.e0;
                if (view != null) {
                    viewParent = view.getParent();
                }
                // After c0(true) the parent of the fragment's view e0 is checked: only a t_2
                // parent whose K is false gets j(). A null e0 leaves viewParent null, so nothing
                // more happens.
                if (viewParent instanceof t_2) {
                    t_2 container = (t_2) viewParent;
                    if (!container.K) {
                        container.j();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((PrefetchCallback) this.target).onAnimationFinished();
                return;
            // Any other kind, for example 2, hides whichever of the thumbnail and progress views
            // exist. It posts DispatchTask(19, this) on the image view only when at least one of
            // them was non-null.
            default:
                BigImageView imageView = (BigImageView) this.target;
                if (imageView.mThumbnailView != null) {
                    imageView.mThumbnailView.setVisibility(View.GONE);
                }
                if (imageView.mProgressIndicatorView != null) {
                    imageView.mProgressIndicatorView.setVisibility(View.GONE);
                }
                if (imageView.mThumbnailView != null || imageView.mProgressIndicatorView != null) {
                    imageView.post(new DispatchTask(19, this));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                ((ScreenLayout) this.target).screen.c0(false);
                return;
            default:
                return;
        }
    }
}
