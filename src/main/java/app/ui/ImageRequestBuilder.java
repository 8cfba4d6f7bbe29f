/*
 * Glide RequestBuilder subclass whose overrides call the parent and cast the result back, so
 * chained calls keep the ImageRequestBuilder type. The casts hold only because ImageRequestManager
 * builds every request through this class. Each method changes the request and returns a builder
 * to continue the chain; nothing runs until the request is loaded into a target.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public final class ImageRequestBuilder extends RequestBuilder {

    /**
     * Created by ImageRequestManager.as, which passes itself as the manager so the request is tied
     * to that manager's lifecycle.
     */
    public ImageRequestBuilder(Glide glide, RequestManager manager, Class<Object> cls, Context context) {
        super(glide, manager, cls, context);
    }

    @Override
    public final ImageRequestBuilder theme(Resources.Theme theme) {
        return (ImageRequestBuilder) super.theme(theme);
    }

    @Override
    public final ImageRequestBuilder transform(Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    @Override
    public final ImageRequestBuilder circleCrop() {
        return (ImageRequestBuilder) super.circleCrop();
    }

    @Override
    public final ImageRequestBuilder listener(RequestListener listener) {
        return (ImageRequestBuilder) super.listener(listener);
    }

    @Override
    public final ImageRequestBuilder apply(BaseRequestOptions options) {
        return (ImageRequestBuilder) super.apply(options);
    }

    /**
     * Object, file and string models all go through the same generic load path.
     */
    @Override
    public final ImageRequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final ImageRequestBuilder load(Bitmap bitmap) {
        return (ImageRequestBuilder) super.load(bitmap);
    }

    @Override
    public final ImageRequestBuilder load(Drawable drawable) {
        return (ImageRequestBuilder) super.load(drawable);
    }

    @Override
    public final ImageRequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public final ImageRequestBuilder load(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    @Override
    public final ImageRequestBuilder load(Integer num) {
        return (ImageRequestBuilder) super.load(num);
    }

    @Override
    public final ImageRequestBuilder load(String str) {
        return (ImageRequestBuilder) super.load(str);
    }

    public final ImageRequestBuilder centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    public final ImageRequestBuilder fitCenter() {
        return (ImageRequestBuilder) super.fitCenter();
    }

    /**
     * Despite its name, this overload only sets the disk cache strategy and does exactly what
     * diskCacheStrategy does.
     */
    public final ImageRequestBuilder transform(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    /**
     * The int passed to error is a drawable resource shown when the load fails.
     */
    @Override
    public final ImageRequestBuilder error(int i) {
        return (ImageRequestBuilder) super.error(i);
    }

    @Override
    public final ImageRequestBuilder transition(TransitionOptions options) {
        return (ImageRequestBuilder) super.transition(options);
    }

    @Override
    public final ImageRequestBuilder clone() {
        // The copy can be changed without affecting this builder, which lets one base request be
        // reused for several targets.
        return (ImageRequestBuilder) super.clone();
    }

    /**
     * Passes the Integer to the parent placeholder, which unboxes it, so a null argument throws.
     */
    public final ImageRequestBuilder placeholder(Integer num) {
        return (ImageRequestBuilder) super.placeholder(num);
    }

    /**
     * Changes which resource class the decoder produces; it does not change the builder's own
     * transcode type.
     */
    @Override
    public final ImageRequestBuilder decode(Class cls) {
        return (ImageRequestBuilder) super.decode(cls);
    }

    @Override
    public final ImageRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    /**
     * Two or more transformations are combined into one MultiTransformation, a single one is
     * applied as it is, and an empty array leaves this builder unchanged. A null array throws.
     */
    @Override
    public final ImageRequestBuilder transforms(Transformation... transformations) {
        return (ImageRequestBuilder) super.transform(transformations);
    }

    /**
     * Stores the strategy under the DownsampleStrategy option key.
     */
    @Override
    public final ImageRequestBuilder downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    @Override
    public final ImageRequestBuilder lock() {
        // After lock, further option changes on these options throw, so call it last.
        return (ImageRequestBuilder) super.lock();
    }

    @Override
    public final ImageRequestBuilder centerInside() {
        return (ImageRequestBuilder) super.centerInside();

    }

    @Override
    public final ImageRequestBuilder dontAnimate() {
        return (ImageRequestBuilder) super.dontAnimate();





    }

    @Override
    public final ImageRequestBuilder dontTransform() {
        return (ImageRequestBuilder) super.dontTransform();
    }

    /**
     * Fixes the target size to width i and height i2 in pixels instead of measuring the view.
     */
    @Override
    public final ImageRequestBuilder override(int i, int i2) {
        return (ImageRequestBuilder) super.override(i, i2);


    }

    @Override

    public final ImageRequestBuilder override(int i) {
        // Uses the same value for both width and height.
        return (ImageRequestBuilder) super.override(i);
    }

    @Override
    public final ImageRequestBuilder set(Option option, Object obj) {
        // Stores the value under the option's key, replacing any earlier value set for that
        // option.
        return (ImageRequestBuilder) super.set(option, obj);


    }

    @Override
    public final ImageRequestBuilder signature(Key key) {
        // The key becomes part of the cache key, so changing it forces a fresh load instead of a
        // cache hit.
        return (ImageRequestBuilder) super.signature(key);

    }

    @Override
    public final ImageRequestBuilder optionalCenterCrop() {
        // Unlike centerCrop, the optional form is skipped for resource types that have no
        // registered transformation instead of failing.
        return (ImageRequestBuilder) super.optionalCenterCrop();








    }
}
