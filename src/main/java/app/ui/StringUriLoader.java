package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StringUriLoader implements b3.r_2 {
    public final int type;
    public final b3.r_2 wrappedLoader;

    public StringUriLoader(b3.r_2 wrappedLoader, int i) {
        this.type = i;
        this.wrappedLoader = wrappedLoader;
    }

    /**
     * Type 0 reads a String and returns null when no URL can be extracted, type 1 reads a String
     * path or URI, any other type expects a URL.
     */
    public final b3.q_2 a(Object obj, int i, int i2, V2.i options) {
        Uri uri;
        switch (this.type) {
            case 0:
                String extractUrl = AppUtils.extractUrl((String) obj);
                b3.q_2 loadData = null;
                if (!TextUtils.isEmpty(extractUrl)) {
                    b3.h_2 url = new b3.h_2(extractUrl, b3.i.a);
                    List list = Collections.emptyList();
                    loadData = this.wrappedLoader.a(url, i, i2, options);
                    if (loadData != null && !list.isEmpty()) {
                        int size = list.size();
                        ArrayList arrayList = new ArrayList(size);
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            arrayList.add(new b3.h_2((String) it.next()));
                        }
                        loadData = new b3.q_2(loadData.a, arrayList, loadData.c);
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
                // Returns null when the string is empty or the wrapped loader rejects the URI.
                if (uri == null || !this.wrappedLoader.b(uri)) {
                    return null;
                }
                return this.wrappedLoader.a(uri, i, i2, options);
            default:
                return this.wrappedLoader.a(new b3.h_2((URL) obj), i, i2, options);
        }
    }

    /**
     * Accepts every model for all types; types 0 and 1 reject inside a by returning null instead.
     */
    public final boolean b(Object obj) {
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
