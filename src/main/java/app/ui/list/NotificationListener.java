/*
 * Declares a single callback that receives one ModelNotification per call.
 */
package app.ui.list;

import com.app.iblib.model.ModelNotification;

public interface NotificationListener {
    void onNotification(ModelNotification notification);
}
