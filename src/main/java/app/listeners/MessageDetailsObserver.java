/*
 * Stores each newly observed model on the activity, creates or updates the matching details
 * fragment, shows the content fragment and loads the profile image from the profile folder. The
 * contact branch keeps a ContactConnectFragment in groupDetailsFragment, and the group branch
 * keeps a GroupDetailsFragment in contactDetailsFragment.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.group.ui.ContactConnectFragment;
import app.group.ui.GroupDetailsFragment;
import app.ui.MediaFiles;

import com.app.iblib.activity.MessageDetailsActivity;
import com.app.iblib.model.ModelContactInfo;
import com.app.iblib.model.ModelGroupInfo;

/**
 * Observes the contact info (kind 0) or group info (other kinds) of a
 * {@link MessageDetailsActivity} and refreshes its details fragment when a new non-null value arrives.
 */
public final class MessageDetailsObserver implements Observer {
    public final int kind;
    public final MessageDetailsActivity activity;
    
    public MessageDetailsObserver(MessageDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                final ModelContactInfo contactInfo = (ModelContactInfo) o;
                if (contactInfo != null) {
                    // The comparison is by reference: re-emitting the stored instance does
                    // nothing, while an equal but distinct object triggers a full refresh.
                    if (activity.contactInfo != contactInfo) {
                        activity.contactInfo = contactInfo;
                        final String image = contactInfo.getImage();
                        // The contact image is loaded before the fragment is shown, and
                        // ContactItemViewHolder kind 0 receives it.
                        MediaFiles.loadImage(new ContactItemViewHolder(activity, 0), activity.activity, MediaFiles.profileFolder, image);
                        // The first value creates the fragment. Later values only replace its
                        // contactInfo without asking it to reload, unlike the group branch.
                        if (activity.groupDetailsFragment == null) {
                            activity.groupDetailsFragment = new ContactConnectFragment(activity.contactInfo);
                        } else {
                            ModelContactInfo value = activity.contactInfo;
                            if (value != null) activity.groupDetailsFragment.contactInfo = value;
                        }
                        activity.showContentFragment();
                    }
                } else {
                    final int default_INDEX = MessageDetailsActivity.DEFAULT_INDEX;
                }
                break;
            }
            default: {
                final ModelGroupInfo groupInfo = (ModelGroupInfo) o;
                if (groupInfo != null) {
                    if (activity.groupInfo != groupInfo) {
                        activity.groupInfo = groupInfo;
                        GroupDetailsFragment groupDetailsFragment;
                        // An existing group fragment gets the new info and reloads through
                        // loadGroupDetails. Here the image, through ContactItemViewHolder kind 1,
                        // is requested after the content is shown.
                        if ((groupDetailsFragment = activity.contactDetailsFragment) == null) {
                            activity.contactDetailsFragment = new GroupDetailsFragment(activity.groupInfo);
                        } else {
                            groupDetailsFragment.groupInfo = groupInfo;
                            groupDetailsFragment.loadGroupDetails();
                        }
                        activity.showContentFragment();
                        final String image2 = groupInfo.getImage();
                        MediaFiles.loadImage(new ContactItemViewHolder(activity, 1), activity.activity, MediaFiles.profileFolder, image2);
                    }
                } else {
                    final int default_INDEX_ = MessageDetailsActivity.DEFAULT_INDEX;
                }
                break;
            }
        }
    }
}
