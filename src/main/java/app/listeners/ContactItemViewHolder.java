package app.listeners;

import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;

import com.app.iblib.activity.MessageDetailsActivity;

/**
 * Loads the avatar of the message details screen: kind 0 for a contact, kind 1 for a group. Both
 * draw the image cropped to a circle into the toolbar avatar.
 */
public final class ContactItemViewHolder implements ImageCallback {
    public final MessageDetailsActivity activity;
    public final int kind;

    public ContactItemViewHolder(MessageDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRequestReady(ImageRequestBuilder request) {
        switch (kind) {
            case 0:
                request.circleCrop().into(activity.avatarView);
                break;
            default:
                request.circleCrop().into(activity.avatarView);
                break;
        }
    }
}
