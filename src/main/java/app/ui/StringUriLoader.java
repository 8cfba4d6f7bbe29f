/*
 * Glide ModelLoader that turns a model into a GlideUrl or a Uri and hands it to a wrapped loader.
 * Type 0 pulls a URL out of a string with AppUtils.extractUrl. Type 1 turns a string path or URI
 * string into a Uri. Any other type wraps a java.net.URL. A null result tells Glide this loader
 * has no data for the model.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StringUriLoader implements ModelLoader {
    /**
     * Type 0 and the default branch need a loader that accepts GlideUrl. Type 1 needs one that
     * accepts Uri.
     */
    public final int type;
    public final ModelLoader wrappedLoader;

    public StringUriLoader(ModelLoader wrappedLoader, int i) {
        this.type = i;
        this.wrappedLoader = wrappedLoader;
    }

    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri;
        switch (this.type) {
            case 0:
                // The model must be a String; any other model type makes the cast throw.
                String extractUrl = AppUtils.extractUrl((String) obj);
                ModelLoader.LoadData loadData = null;
                // A null or empty extracted URL skips loading and returns null.
                if (!TextUtils.isEmpty(extractUrl)) {
                    GlideUrl url = new GlideUrl(extractUrl, Headers.DEFAULT);
                    List list = Collections.emptyList();
                    loadData = this.wrappedLoader.buildLoadData(url, i, i2, options);
                    if (loadData != null && !list.isEmpty()) {
                        int size = list.size();
                        ArrayList arrayList = new ArrayList(size);
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            arrayList.add(new GlideUrl((String) it.next()));
                        }
                        loadData = new ModelLoader.LoadData(loadData.sourceKey, arrayList, loadData.fetcher);
                    }
                }
                return loadData;
            case 1:
                String str = (String) obj;
                // Plain paths and strings without a scheme are treated as files.
                if (TextUtils.isEmpty(str)) {
                    uri = null;
                } else if (str.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(str));
                } else {
                    uri = Uri.parse(str);
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(str));
                    }
                }
                // Returns null rather than passing the wrapped loader a Uri it cannot handle.
                if (uri == null || !this.wrappedLoader.handles(uri)) {
                    return null;
                }
                return this.wrappedLoader.buildLoadData(uri, i, i2, options);
            default:
                // The model must be a java.net.URL; any other type throws.
                return this.wrappedLoader.buildLoadData(new GlideUrl((URL) obj), i, i2, options);
        }
    }

    /**
     * Claims every model for every type, so unusable models are only found when buildLoadData
     * returns null.
     */
    public final boolean handles(Object obj) {
        switch (this.type) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }
}
