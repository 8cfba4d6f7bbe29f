package com.giphy.sdk.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Images;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.RenditionType;

/**
 * Stand-in for com.giphy.sdk.ui.views.GPHMediaView of the Giphy UI SDK (com.giphy.sdk:ui), which
 * no registry serves: a GIF view showing one rendition of a media, with a placeholder while it
 * loads (the app's GIF preview popup sets it). Glide loads the rendition's GIF.
 */
public class GPHMediaView extends GifView {
    public GPHMediaView(Context context) {
        super(context);
    }

    /**
     * In this stub the chosen rendition's GIF address is loaded with Glide, and a missing
     * rendition leaves only the placeholder; the Giphy UI SDK's GifView is built on Fresco
     * instead.
     */
    public void setMedia(Media media, RenditionType rendition, Drawable placeholder) {
        Image image = rendition(media.getImages(), rendition);
        setImageDrawable(placeholder);
        if (image != null) {
            Glide.with(this).load(image.getGifUrl()).placeholder(placeholder).into(this);
        }
    }

    private static Image rendition(Images images, RenditionType type) {
        switch (type) {
            case original: return images.getOriginal();
            case originalStill: return images.getOriginalStill();
            case preview: return images.getPreview();
            case looping: return images.getLooping();
            case fixedHeight: return images.getFixedHeight();
            case fixedHeightStill: return images.getFixedHeightStill();
            case fixedHeightDownsampled: return images.getFixedHeightDownsampled();
            case fixedHeightSmall: return images.getFixedHeightSmall();
            case fixedHeightSmallStill: return images.getFixedHeightSmallStill();
            case fixedWidth: return images.getFixedWidth();
            case fixedWidthStill: return images.getFixedWidthStill();
            case fixedWidthDownsampled: return images.getFixedWidthDownsampled();
            case fixedWidthSmall: return images.getFixedWidthSmall();
            case fixedWidthSmallStill: return images.getFixedWidthSmallStill();
            case downsized: return images.getDownsized();
            case downsizedSmall: return images.getDownsizedSmall();
            case downsizedMedium: return images.getDownsizedMedium();
            case downsizedLarge: return images.getDownsizedLarge();
            default: return images.getDownsizedStill();
        }
    }
}
