/*
 * Binds a list of ModelContact rows into a RecyclerView. Each row shows a name, a profile image, a
 * type label and an optional action button. onCreateViewHolder inflates a ContactBinding into a
 * ContactItemHolder that points back at this adapter. onBindViewHolder then fills that holder from
 * contacts and from the user record AppUtils.fetchUser returns. The canManage and showHidden
 * flags, together with the session user's name read once in the constructor, decide whether the
 * button is hidden, shown as a disabled "Hidden" badge, or shown as an enabled hide/un-hide
 * action.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.databinding.ContactBinding;
import app.listeners.MultiCallback;
import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.ui.SessionManager;
import versioning.TypedHolder;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.app.iblib.model.ModelContact;

import java.util.List;
import java.util.Objects;

public final class ContactAdapter extends Adapter {
    public final Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so every element must be a ModelContact,
     * and replacing or changing the list needs a matching notify call on the adapter.
     */
    public List contacts;
    public final String currentUserName;
    public final TypedHolder typedHolder;

    // When canManage is set, showHidden switches between the read-only "Hidden" badge and the hide toggle
    public boolean showHidden = false;
    public boolean canManage = false;

    public ContactAdapter(Context context, List list, TypedHolder typedHolder) {
        this.context = context;
        this.contacts = list;
        this.typedHolder = typedHolder;
        // Captured once at construction, so a user change later in the session is not reflected
        // until a new adapter is built.
        this.currentUserName = SessionManager.createPreferences(context).getUser().getUserName();
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ContactBinding binding = ContactBinding.inflate(inflater, viewGroup);
        return new ContactItemHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        ContactItemHolder holder = (ContactItemHolder) viewHolder;
        // The cast fails at bind time if the list holds anything other than ModelContact.
        ModelContact modelContact = (ModelContact) this.contacts.get(i);
        String contactName = modelContact.getContactName();
        // A non-null result supplies the display name and image path, replacing the raw contact
        // name as the title.
        ContactInfo contactInfo = AppUtils.fetchUser(contactName, false);

        // With no user found, the title falls back to the contact name and the image to the
        // layout's default.
        if (contactInfo != null) {
            final ContactItemHolder contactItemHolder = (ContactItemHolder) holder;
            String image = contactInfo.imagePath;
            Context holderContext = contactItemHolder.adapter.context;
            // The profile image is requested from MediaFiles' profile folder, with a MultiCallback
            // built from selector 21 and this holder, so the icon is set outside this method.
            MediaFiles.loadImage(new MultiCallback(21, contactItemHolder), holderContext, MediaFiles.profileFolder, image);
            String s = contactInfo.getDisplayName();
            contactItemHolder.titleView.setText(s);
        } else {
            ((ContactItemHolder) holder).titleView.setText(contactName);
            ((ContactItemHolder) holder).icon.setImageResource(com.app.iblib.R.drawable.ic_person);
        }

        // Builds the subtitle from the raw type, e.g. "GROUP_ADMIN" lowercases to "group_admin",
        // loses the "group_" prefix to give "admin", then goes through AppUtils.capitalize and is
        // wrapped in parentheses.
        String contactType = modelContact.getContactType();
        String contactType1 = contactType.toLowerCase();
        contactType1 = contactType1.replaceAll("group_", "");
        String typeLabel = AppUtils.capitalize(contactType1);
        String typeText = "(" + typeLabel + ")";

        ((ContactItemHolder) holder).subtitleView.setText(typeText);

        // This is the same adapter, because onCreateViewHolder passes this into every holder it
        // creates.
        ContactAdapter this_ = holder.adapter;
        Button button = holder.actionButton;
        // Every branch below sets the button's visibility, which is needed because recycled
        // holders keep whatever state the previous row left on them.
        if (this_.canManage) {
            if (this_.showHidden) {
                // In this mode only hidden contacts get a badge, and visible contacts show no
                // button.
                boolean hidden = modelContact.getIsHidden();
                Context adapterContext = this_.context;
                if (hidden) {
                    // Tints the button with a fixed color and disables it, so it reads as a status
                    // label that cannot be tapped.
                    int id = ContextCompat.getColor(adapterContext, 2131099726);
                    ColorStateList colorStateList = ColorStateList.valueOf(id);
                    button.setBackgroundTintList(colorStateList);

                    button.setEnabled(false);

                    button.setVisibility(View.VISIBLE);

                    button.setText("Hidden");
                } else {
                    button.setVisibility(View.GONE);
                }
            } else {
                // Only the current user may toggle their own visibility, and never as group admin
                String userName = modelContact.getContactName();
                String this_Name = this_.currentUserName;
                // The type check is an exact, case-sensitive match on the raw type string, before
                // any of the subtitle processing above.
                if (!Objects.equals(this_Name, userName) || "GROUP_ADMIN".equals(modelContact.getContactType())) {
                    button.setVisibility(View.GONE);
                } else {
                    int color = ContextCompat.getColor(this_.context, 2131099690);
                    ColorStateList myList = ColorStateList.valueOf(color);
                    button.setBackgroundTintList(myList);
                    button.setEnabled(true);
                    button.setVisibility(View.VISIBLE);
                    String hideString;
                    // The label names the action a tap would take, so a currently visible contact
                    // reads "Hide Me" and a hidden one reads "Un-Hide".
                    boolean hide = !modelContact.getIsHidden();
                    if (hide) {
                        hideString = "Hide Me";
                    } else {
                        hideString = "Un-Hide";
                    }
                    button.setText(hideString);
                }
            }
        } else {
            // Without canManage the button stays hidden, whatever showHidden holds.
            button.setVisibility(View.GONE);
        }
        // No divider below the last item
        holder.divider.setVisibility(!(((ContactItemHolder) holder).getAdapterPosition() == this_.contacts.size() - 1) ? View.VISIBLE : View.GONE);
    }
}
