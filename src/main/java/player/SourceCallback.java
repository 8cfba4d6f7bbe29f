/*
 * Receives onPrepared for a MediaPeriod and onLoaderUpdate for any SequenceableLoader.
 */
package player;

import androidx.media3.exoplayer.source.SequenceableLoader;

public interface SourceCallback {
    void onLoaderUpdate(SequenceableLoader loader);

    void onPrepared(MediaPeriod mediaPeriod);
}
