/*
 * Holds the PreferenceQueue shared by kind-0 DeferredTask registrations and turns the entry at its
 * head into an InstanceToken without removing it.
 */
package app.media;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

import prefs.PreferenceQueue;

public final class TokenHolder 
{
    public static WeakReference instance;
    public PreferenceQueue store;

    public final synchronized InstanceToken getToken() {
        PreferenceQueue queueStore = this.store;
        String string;
        synchronized ((ArrayDeque) queueStore.queue) {
            string = (String) ((ArrayDeque) queueStore.queue).peek();
        }
        Pattern pattern = InstanceToken.PATTERN;
        boolean empty = TextUtils.isEmpty(string);
        InstanceToken token = null;
        // Stored entries have the form "<first>!<second>".
        if (!empty) {
            String[] parts = string.split("!", -1);
            // The -1 limit keeps empty parts, so "a!" yields a token with an empty second part,
            // while "a!b!c" yields null.
            if (parts.length == 2) {
                token = new InstanceToken(parts[0], parts[1]);
            }
        }
        return token;
    }
}
