package com.giphy.sdk.ui.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for com.giphy.sdk.ui.views.GifView of the Giphy UI SDK (com.giphy.sdk:ui), which no
 * registry serves: the view that shows one GIF. The app only finds it in a layout
 * (app.binding.GifPanelBinding), so it has no members of its own here.
 */
public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }
}
