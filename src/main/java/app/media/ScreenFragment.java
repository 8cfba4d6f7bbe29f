/*
 * Wraps one SharedPreferences file chosen by kind. Kind 1 opens "giphy_recents_file", which holds
 * up to ten media ids, newest first, stored as one '|'-joined string. Every other kind opens the
 * "com.google.android.gms.appid" preferences and clears them when it first creates a no-backup
 * marker file while they hold data. getRecentIds parses the stored string, and addRecent and
 * removeRecent rewrite it whole.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import collections.CollectionOps;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import runtime.Checks;
import kotlin.text.StringsKt;

public final class ScreenFragment {
    /**
     * Assigned in both constructor branches; the recents methods work on whichever file the
     * constructor opened.
     */
    public final SharedPreferences prefs;

    public ScreenFragment(Context context, int kind) {

        switch(kind) {

            default:
                this.prefs = context.getSharedPreferences("com.google.android.gms.appid",0);
                File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
                File tmp = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
                // A newly created marker file means the preferences came back from a restore.
                if (!tmp.exists()) {
                    try {
                        // createNewFile returns false if the file appeared in the meantime, so the
                        // check and clear run only for the caller that created the marker.
                        if (tmp.createNewFile()) {
                            boolean empty;
                            synchronized (this) {
                                empty = this.prefs.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    this.prefs.edit().clear().commit();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // 3 is Log.DEBUG, so the failure is logged only when debug logging is
                        // enabled for the tag.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                        }
                    }
                }

                break;

            case 1:
                SharedPreferences recents = context.getSharedPreferences("giphy_recents_file",0);
                Checks.checkNotNullExpressionValue(recents, "context.getSharedPrefere\u2026LE, Context.MODE_PRIVATE)");
                this.prefs = recents;
                break;
        }
    }

    public List getRecentIds() {
        String stored = this.prefs.getString("recent_gif_ids",null);

        // A missing key and an empty value both give an empty list instead of splitting "" into
        // [""].
        if (stored == null) {
            stored = "";
        }

        return stored.length() == 0 ?
                CollectionsKt.emptyList() : StringsKt.split(stored, new String[]{"|"}, false, 0);
    }

    public void addRecent(Media media) {

        ArrayList mutable;
        SharedPreferences sharedPreferences;

        Checks.checkNotNullParameter(media, "media");
        // Emoji media are never recorded.
        if ("emoji".equals(String.valueOf(media.getType())))
            return;

        Iterable ids = (Iterable) getRecentIds();
        ArrayList kept = new ArrayList<>();

        // Any existing copy of the id is dropped so that re-adding it moves it to the front; for
        // example, "a|b|c" plus b becomes "b|a|c".
        for (Object element : ids) {
            String id = (String) element;

            if (!Checks.areEqual(id, media.getId())) {
                kept.add(element);
            }
        }

        mutable = CollectionOps.toMutable(kept);
        mutable.add(0, media.getId());
        // Eleven ids after the insert means the last, oldest id is dropped, keeping ten.
        if (mutable.size() > 10)
            mutable.remove(CollectionOps.last(mutable));
        sharedPreferences = this.prefs;
        // Ids must not contain '|', or they would be split apart on the next read.
        sharedPreferences.edit().putString("recent_gif_ids",CollectionOps.join(mutable, "|", null, null, null, 62)).apply();
    }


    public void removeRecent(String id) {

        SharedPreferences preferences;

        Iterable ids = (Iterable) getRecentIds();
        ArrayList kept = new ArrayList<>();

        for (Object element : ids) {
            String it = (String) element;

            if (!Checks.areEqual(it, id))
                kept.add(element);
        }

        ArrayList mutable = CollectionOps.toMutable(kept);
        preferences = this.prefs;
        preferences.edit().putString("recent_gif_ids",CollectionOps.join(mutable, "|", null, null, null, 62)).apply();
        // When no ids remain, clear() removes every key in this preferences file; the check sees
        // the new value because apply() updates memory before writing to disk.
        if (getRecentIds().isEmpty())
            preferences.edit().clear().apply();
    }


}
