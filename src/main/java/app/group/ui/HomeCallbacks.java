/*
 * Handles two callbacks for the home fragment: a tapped notification opens its link in a web view
 * screen, and a prepared image request is circle-cropped into the fragment's icon button.
 */
package app.group.ui;

import app.listeners.ToolbarStyle;

import app.ui.AppUtils;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;
import app.ui.list.NotificationListener;

import android.content.Intent;
import android.widget.ImageView;

import com.app.iblib.fragment.HomeFragment;
import com.app.iblib.model.ModelNotification;

public final class HomeCallbacks implements NotificationListener, ImageCallback {

    public final HomeFragment fragment;

    public HomeCallbacks(HomeFragment  fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onNotification(ModelNotification notification) {
        // The notification's link is appended to a fixed base, so getLink is used as a path under
        // that base rather than as a full address.
        Intent intent = AppUtils.createWebViewIntent(fragment.context, "https://www.learning.example/" + notification.getLink(), ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Notification Details", "All Unsaved Changes Will be Lost, Proceed to go Back?", true);
        fragment.context.startActivity(intent);
        // The popup is held statically in AppUtils and may be null, hence the check before
        // dismissing it.
        if (AppUtils.popupWindow != null) AppUtils.popupWindow.dismiss();
    }

    @Override
    public void onRequestReady(ImageRequestBuilder builder) {
        builder.circleCrop().into((ImageView) fragment.binding.iconButton);
    }
}
