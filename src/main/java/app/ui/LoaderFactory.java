/*
 * Glide factory that wraps Glide's GlideUrl-to-InputStream loader in a StringUriLoader. The
 * constructor's type picks the wrapper's mode: 0 gives the string-to-URL mode, and every other
 * value gives mode 2, which takes URL models.
 */
package app.ui;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public final class LoaderFactory implements ModelLoaderFactory {
    public final int type;

    public LoaderFactory(int i) {
        this.type = i;
    }

    @Override
    public final void teardown() {
    }

    public final ModelLoader build(MultiModelLoaderFactory factory) {
        // Each call asks the multi-factory for a new GlideUrl loader, so every StringUriLoader
        // gets its own wrapped instance.
        switch (this.type) {
            case 0:
                return new StringUriLoader(factory.build(GlideUrl.class, InputStream.class), 0);
            default:
                // Mode 2 casts every model to java.net.URL, so this factory should only be
                // registered for URL models.
                return new StringUriLoader(factory.build(GlideUrl.class, InputStream.class), 2);
        }
    }
}
