package app.listeners;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.app.iblib.activity.SplashScreenActivity;

public final class SplashInitCallback implements RequestListener<GifDrawable> {


    public final SplashScreenActivity activity;

    public SplashInitCallback(SplashScreenActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * Load errors are ignored, so the splash does not advance through this callback.
     */
    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(GifDrawable listener, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        GifDrawable config = listener;
        // Play the animation once and continue when it ends
        config.setLoopCount(1);
        TintedDrawableTarget callback = new TintedDrawableTarget(0, this);
        // Earlier callbacks are kept. The kind 0 target redirects the splash. Glide still sets
        // the drawable on the view.
        config.registerAnimationCallback(callback);
        return false;
    }
}
