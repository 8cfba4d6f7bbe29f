/*
 * Predicate that keeps only notification channel groups whose id is exactly "general", for use
 * with stream filtering.
 */
package app.ui;

import android.app.NotificationChannelGroup;
import android.net.Uri;

import com.app.iblib.utils.MyFirebaseMessagingService;

import java.util.Objects;
import java.util.function.Predicate;

public final class GeneralChannelFilter implements Predicate {
    public final boolean test(Object obj) {
        // Each element must be a NotificationChannelGroup, or the cast throws ClassCastException.
        // A null group id simply fails the equality check.
        NotificationChannelGroup notificationChannelGroup = (NotificationChannelGroup) obj;
        Uri uri = MyFirebaseMessagingService.defaultSoundUri;
        return Objects.equals(notificationChannelGroup.getId(), "general");
    }
}
