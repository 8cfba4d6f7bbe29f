package listeners;

import android.view.View;

import app.listeners.MessageChatCallbacks;
import app.ui.SessionManager;

import com.app.iblib.activity.MessageChatActivity;

/**
 * Click that first asks for the given permissions. Kind 6 is the chat's camera option: once the
 * camera permission is granted, MessageChatCallbacks.onResult opens the camera with the cropper.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final MessageChatActivity activity;
    public final int kind;
    public final String[] permissions;

    public PermissionClickListener(MessageChatActivity activity, int kind, String[] permissions) {
        this.activity = activity;
        this.kind = kind;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View view) {
        SessionManager.requestPermissions(activity, permissions, new MessageChatCallbacks(activity));
    }
}
