/*
 * Glide RequestManager subclass that makes every request it starts an ImageRequestBuilder.
 * Overriding as() is the key: Glide's asBitmap, asFile, asGif and the load shortcuts all call as()
 * internally, so their results can be cast safely. Default options that are not the app's own
 * options type are converted before being stored. The extra named methods are shortcuts that
 * return the same builders.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle scope, RequestManagerTreeNode node, Context context) {
        super(glide, scope, node, context);
    }

    @Override
    public final ImageRequestBuilder as(Class cls) {
        // Every builder is created here, sharing this manager's Glide instance and context.
        return new ImageRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public final ImageRequestBuilder asBitmap() {
        // Glide builds this through as(Bitmap.class), so the cast succeeds and the bitmap decode
        // options are already applied.
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public final ImageRequestBuilder asDrawable() {
        // Calls as directly, with no extra decode options.
        return (ImageRequestBuilder) as(Drawable.class);
    }

    @Override
    public final ImageRequestBuilder asFile() {
        return (ImageRequestBuilder) super.asFile();
    }

    @Override
    public final ImageRequestBuilder load(Bitmap bitmap) {
        // Glide routes this through asDrawable, which returns the builder created in as.
        return (ImageRequestBuilder) super.load(bitmap);
    }

    @Override
    public final ImageRequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public final ImageRequestBuilder load(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    // Options of another type are first copied into the app's own options class.
    @Override
    protected final void setRequestOptions(RequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(options));
        }
    }

    /**
     * Same result as load(Uri); it only gives the call a distinct name.
     */
    public final ImageRequestBuilder loadUri(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    public final ImageRequestBuilder loadFile(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    public final ImageRequestBuilder loadDrawable(Drawable drawable) {
        return (ImageRequestBuilder) asDrawable().load(drawable);
    }

    /**
     * The string goes through the Drawable builder's load(String) and is resolved by whichever
     * registered loaders handle string models.
     */
    public final ImageRequestBuilder loadString(String str) {
        return (ImageRequestBuilder) asDrawable().load(str);
    }

    public final ImageRequestBuilder loadPlaceholder() {
        // Loads a fixed integer model through the Drawable builder's load(Integer).
        return (ImageRequestBuilder) asDrawable().load(2131231246);
    }

    public final ImageRequestBuilder asTypedRequest() {
        // Same as asBitmap.
        return (ImageRequestBuilder) super.asBitmap();
    }

    /**
     * Builds for GifDrawable with the GIF decode options (the same as asGif()).


     */
    public final ImageRequestBuilder asDecodeTypeRequest() {
        return (ImageRequestBuilder) super.asGif();
    }

    /**
     * Same as asFile, which resolves the model to a local File instead of decoded image data.
     */
    public final ImageRequestBuilder asSecondaryTypedRequest() {
        return (ImageRequestBuilder) super.asFile();
    }
}
