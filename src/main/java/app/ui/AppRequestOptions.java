/*
 * Narrows Glide's RequestOptions builder to this subclass: each override calls the RequestOptions
 * method of the same name and casts the result back to AppRequestOptions, so chained calls keep
 * the subclass type. The cast holds because Glide's builder methods return the receiver itself,
 * and clone returns a copy of the same runtime class. No state is added; all settings live in the
 * inherited option fields.
 */
package app.ui;

import android.content.res.Resources;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public final AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public final AppRequestOptions transform(Transformation value) {
        return (AppRequestOptions) super.transform(value);
    }

    @Override
    public final AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    /**
     * Takes the narrower RequestOptions type and routes to the same apply as the override below;
     * in Glide, apply copies over only the options that were explicitly set on the argument.
     */
    public final AppRequestOptions applyOptions(RequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final AppRequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    /**
     * Returns an independent copy, which is the usual way to change options after lock, since
     * Glide rejects changes to locked options with an IllegalStateException.
     */
    @Override
    public final AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final AppRequestOptions decode(Class type) {
        return (AppRequestOptions) super.decode(type);
    }

    @Override
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (AppRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public final AppRequestOptions downsample(DownsampleStrategy value) {
        // Stores the value under the DownsampleStrategy option key.
        return (AppRequestOptions) super.downsample(value);
    }

    @Override
    public final AppRequestOptions error(int value) {
        return (AppRequestOptions) super.error(value);
    }

    @Override
    public final AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public final AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public final AppRequestOptions override(int first, int second) {
        return (AppRequestOptions) super.override(first, second);
    }

    /**
     * The one-argument form uses the same value for width and height, so override(200) acts as
     * override(200, 200).
     */
    @Override
    public final AppRequestOptions override(int value) {
        return (AppRequestOptions) super.override(value);
    }

    /**
     * Unlike centerCrop, the optional variant skips resource types that have no matching
     * transformation instead of failing.
     */
    @Override
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestOptions set(Option key, Object value) {
        return (AppRequestOptions) super.set(key, value);
    }

    @Override
    public final AppRequestOptions signature(Key value) {
        return (AppRequestOptions) super.signature(value);
    }

    @Override
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();

    }
}
