package player;

import K0.X_2;

/**
 * Receives a MediaPeriod's prepare completion and its loader updates.
 */
public interface SourceCallback {
    void onLoaderUpdate(X_2 loader);

    void onPrepared(MediaPeriod mediaPeriod);
}
