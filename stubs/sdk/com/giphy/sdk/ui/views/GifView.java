package com.giphy.sdk.ui.views;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for com.giphy.sdk.ui.views.GifView of the Giphy UI SDK (com.giphy.sdk:ui), which no
 * registry serves: the view that shows one GIF. The app finds it in a layout
 * (app.binding.GifPanelBinding) and loads a picture by its address into it (the GIF preview
 * popup's user avatar), which Glide does here.
 */
public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }

    public void loadAsset(String url) {
        Glide.with(this).load(url).into(this);
    }
}
