/*
 * Resolves a Uri to a readable local File. A file Uri maps directly to its path; a content Uri is
 * first tried through its _data column and, when that gives no readable file, its stream is copied
 * into the app cache directory under its display name. Other schemes yield null.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileUtils {

    public static final String TAG = "APP_LOG_" + FileUtils.class.getSimpleName();

    public static File saveStreamToCache(Context context, InputStream is, String name) throws IOException {
        if (is == null) return null;
        byte[] buf = new byte[8192];
        int len;
        File cacheDir = context.getCacheDir();
        // Only the last path segment is kept, so "../x/a.pdf" becomes "a.pdf"; the
        // canonical-parent check then rejects names such as "..", whose canonical parent is not
        // the cache directory.
        File file = new File(cacheDir, new File(name).getName());
        if (!cacheDir.getCanonicalPath().equals(file.getCanonicalFile().getParent()))
            throw new IOException("Invalid file name: " + name);
        // An earlier cache copy with the same name is replaced.
        if (file.exists()) file.delete();
        OutputStream fout = new FileOutputStream(file);
        try {
            // Copies in 8 KB chunks until read returns -1; the input stream is left open for the
            // caller to close.
            while ((len = is.read(buf)) != -1)
                fout.write(buf, 0, len);
            fout.flush();
        } finally {
            try { fout.close(); } catch (IOException e) { e.printStackTrace(); }
        }
        return file;
    }

    public static File getFileFromUri(Context context, Uri uri) {
        String fileName;
        File file = null;
        if (uri == null) return null;
        damn:
        switch (uri.getScheme()) {
            case "file": file = new File(uri.getPath()); break;
            case "content":
                String[] projection = {"_data", "_display_name"};
                ContentResolver contentResolver = context.getContentResolver();
                try {
                    Cursor cursor = contentResolver.query(uri, projection, null, null, null);
                    // A null cursor leaves the switch through the labelled break with file still
                    // null.
                    if (cursor == null) break damn;
                    String path;
                    try {
                        // Only the first row is read; a missing column yields an empty string.
                        cursor.moveToFirst();
                        int pathIndex = cursor.getColumnIndex(projection[0]);
                        int nameIndex = cursor.getColumnIndex(projection[1]);
                        path = (pathIndex >= 0) ? cursor.getString(pathIndex) : "";
                        fileName = (nameIndex >= 0) ? cursor.getString(nameIndex) : "";
                    } finally {
                        cursor.close();
                    }
                    if (!TextUtils.isEmpty(path)) file = new File(path);
                    // Falls back to the stream copy when _data is empty or names a file that is
                    // missing or unreadable.
                    if (file == null || !file.exists() || !file.canRead())
                        file = new File(getPathFromStreamUri(context, uri, fileName));
                } catch (Exception ex) {
                    String msg = "getFileFromContentUri: FILE NOT FOUND" + ex.getLocalizedMessage();
                    Log.d(TAG, msg);
                }
        }
        return file;
    }

    public static String getPathFromStreamUri(Context context, Uri uri, String fileName) {
        String path = null;
        InputStream inputStream = null;
        // A Uri without an authority returns null without opening a stream.
        if (uri.getAuthority() == null) return path;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            File file = saveStreamToCache(context, inputStream, fileName);
            path = file.getPath();
        } catch (Exception ex) {
            Log.e(TAG, "getPathFromInputStreamUri: " + ex.getMessage());
        } finally {
            // The stream is closed here because saveStreamToCache does not close it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                    Log.e(TAG, "getPathFromInputStreamUri: " + ex.getMessage());
                }
            }
        }
        return path;
    }
}
