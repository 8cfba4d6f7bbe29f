/*
 * Holder for a Canvas, a View and a timestamp, tied to a fixed ScreenContainer owner.
 */
package app.alvevel;

import com.swmansion.rnscreens.ScreenContainer;

import android.graphics.Canvas;
import android.view.View;

public final class DrawState {
    public Canvas canvas;
    public View view;
    public long timestamp;
    public final ScreenContainer owner;

    public DrawState(ScreenContainer owner) {
        this.owner = owner;
    }
}
