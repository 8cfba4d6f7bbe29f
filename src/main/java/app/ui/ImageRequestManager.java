package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

/**
 * The casts here hold only while every builder comes from c, which always creates an
 * ImageRequestBuilder.
 */
public final class ImageRequestManager extends com.bumptech.glide.l_2 {

    public ImageRequestManager(com.bumptech.glide.b_2 glide, k3.g_2 scope, k3.n_2 node, Context context) {
        super(glide, scope, node, context);
    }

    /**
     * Passes this manager with the inherited g and r, so every builder shares the manager's
     * context.
     */
    @Override
    public final com.bumptech.glide.j_2 c(Class cls) {
        return new ImageRequestBuilder(this.g, this, cls, this.r);
    }

    @Override
    public final com.bumptech.glide.j_2 d() {
        return (ImageRequestBuilder) super.d();
    }

    /**
     * Builds a request for Drawable.class; loadDrawable, loadString and loadPlaceholder start from
     * it.
     */
    @Override
    public final com.bumptech.glide.j_2 f() {
        return (ImageRequestBuilder) c(Drawable.class);
    }

    @Override
    public final com.bumptech.glide.j_2 p() {
        return (ImageRequestBuilder) super.p();
    }

    @Override
    public final com.bumptech.glide.j_2 q(Bitmap bitmap) {
        return (ImageRequestBuilder) super.q(bitmap);
    }

    @Override
    public final com.bumptech.glide.j_2 r(Uri uri) {
        return (ImageRequestBuilder) super.r(uri);
    }

    @Override
    public final com.bumptech.glide.j_2 s(File file) {
        return (ImageRequestBuilder) super.s(file);
    }

    // Options of another type are first copied into the app's own options class.
    @Override
    public final void v(n3.g_2 options) {
        if (options instanceof AppRequestOptions) {
            super.v(options);
        } else {
            super.v(new AppRequestOptions().applyOptions(options));
        }
    }

    public final ImageRequestBuilder loadUri(Uri uri) {
        return (ImageRequestBuilder) super.r(uri);
    }

    public final ImageRequestBuilder loadFile(File file) {
        return (ImageRequestBuilder) super.s(file);
    }

    public final ImageRequestBuilder loadDrawable(Drawable drawable) {
        return (ImageRequestBuilder) f().S(drawable);
    }

    public final ImageRequestBuilder loadString(String str) {
        return (ImageRequestBuilder) f().W(str);
    }

    /**
     * The argument has no effect of its own here, because the builder's V always substitutes the
     * same constant.
     */
    public final ImageRequestBuilder loadPlaceholder() {
        return (ImageRequestBuilder) f().V(2131231246);
    }

    public final ImageRequestBuilder asTypedRequest() {
        return (ImageRequestBuilder) super.d();
    }

    /**
     * Builds for i3.b_2 and applies the shared options in l_2.J.
     */
    public final ImageRequestBuilder asDecodeTypeRequest() {
        return (ImageRequestBuilder) c(i3.b_2.class).J_4(com.bumptech.glide.l_2.J);
    }

    public final ImageRequestBuilder asSecondaryTypedRequest() {
        return (ImageRequestBuilder) super.p();
    }
}
