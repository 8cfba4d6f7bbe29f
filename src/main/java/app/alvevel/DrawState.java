package app.alvevel;

import Hb.t_2;

import android.graphics.Canvas;
import android.view.View;

public final class DrawState {
    public Canvas canvas;
    public View view;
    public long timestamp;
    public final t_2 owner;

    public DrawState(t_2 owner) {
        this.owner = owner;
    }
}
