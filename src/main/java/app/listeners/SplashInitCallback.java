package app.listeners;

import app.engine.LoadException;
import app.gif.AnimatedImage;
import app.request.LoadListener;

import com.app.iblib.activity.SplashScreenActivity;

import java.util.ArrayList;

public final class SplashInitCallback implements LoadListener {

    public final SplashScreenActivity activity;

    public SplashInitCallback(SplashScreenActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * Load errors are ignored, so the splash does not advance through this callback.
     */
    @Override
    public final void onError(LoadException error) {
    }

    @Override
    public final void registerInitListener(Object listener) {
        AnimatedImage config = (AnimatedImage) listener;
        // Play the animation once and continue when it ends
        config.loopCount = 1;
        TintedDrawableTarget callback = new TintedDrawableTarget(0, this);
        // The callback list is created on first use and appended to, so earlier callbacks are
        // kept. The kind 0 target redirects the splash.
        if (config.animationCallbacks == null) {
            config.animationCallbacks = new ArrayList<>();
        }
        config.animationCallbacks.add(callback);
    }
}
