/*
 * Backs a RecyclerView list of search results in one of two row styles, chosen once by kind. When
 * kind is 0, ModelContact items are bound into ContactViewHolder; any other value binds
 * ModelContactInfo items into CourseHolder. Both styles inflate the same CourseViewBinding row,
 * load a profile picture through MediaFiles.loadImage, and show a name, an optional contact type
 * in parentheses and a status string picked from the contact status. The items list is read on
 * every bind and count, so its element type must match kind for the casts in onBindViewHolder to
 * succeed.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.listeners.MultiCallback;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import com.app.iblib.activity.SearchActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelContactInfo;
import rows.CourseViewBinding;

import java.util.List;

public final class ContactAdapter2 extends Adapter {
    public final SearchActivity activity;
    /**
     * Read directly on every bind and count. Elements must be ModelContact when kind is 0 and
     * ModelContactInfo otherwise.
     */
    public List items;
    /**
     * Fixed at construction and checked in create, bind and count, so each holder is cast back to
     * the type that created it.
     */
    public final int kind;

    public ContactAdapter2(SearchActivity activity, List items, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder baseHolder, int position) {
        switch (this.kind) {
            case 0: {
                ContactViewHolder holder = (ContactViewHolder) baseHolder;
                TextView cityView = holder.cityView;
                // This style never uses the city line, so it is hidden on every bind.
                cityView.setVisibility(View.GONE);

                SearchActivity context = holder.adapter.activity;
                String profileFolder = MediaFiles.profileFolder;
                String contactImage = ((ModelContact) this.items.get(position)).getContactImage();
                // The image is looked up by the contact's image name inside the shared profile
                // folder. The callback is given the holder so the result can be applied to this
                // row.
                MediaFiles.loadImage((MultiCallback) new MultiCallback(27, holder), context, profileFolder, contactImage);
                List contacts = this.items;
                TextView nameView = holder.nameView;
                ModelContact currentContact = (ModelContact) contacts.get(position);
                String fullName = currentContact.getContactFullName();
                nameView.setText(fullName);

                String contactType = currentContact.getContactType();
                // A type suffix appears only when the type is non-empty and the contact name does
                // not match AppUtils.digitsPattern. Every other path writes an empty string, so a
                // recycled row does not keep the previous contact's suffix.
                if (AppUtils.isNotEmpty(contactType)) {
                    String digitsPattern = AppUtils.digitsPattern;
                    String contactName = currentContact.getContactName();
                    if (!contactName.matches(digitsPattern)) {
                        TextView typeView = holder.typeView;
                        // The type is lower-cased, passed through AppUtils.capitalize, then
                        // wrapped in parentheses.
                        String capitalize = AppUtils.capitalize(currentContact.getContactType().toLowerCase());
                        typeView.setText("(" + capitalize + ")");
                    } else {
                        holder.typeView.setText("");
                    }
                } else {
                    holder.typeView.setText("");
                }

                String status = currentContact.getContactStatus();
                // Only a status equal to ACCEPTED, ignoring case, selects the first string
                // resource. A null status or any other value selects the second.
                if (status != null && currentContact.getContactStatus().equalsIgnoreCase("ACCEPTED")) {
                    holder.statusView.setText(2132017341);
                } else {
                    holder.statusView.setText(2132017709);
                }
                return;
            }
            default: {
                // Any kind other than 0 lands here, so both casts assume onCreateViewHolder built
                // a CourseHolder and the list holds ModelContactInfo.
                CourseHolder holder = (CourseHolder) baseHolder;
                ModelContactInfo info = (ModelContactInfo) this.items.get(position);

                // Load the image
                SearchActivity context = holder.adapter.activity;
                String profileFolder = MediaFiles.profileFolder;
                String imageName = info.getImage();
                MediaFiles.loadImage((MultiCallback) new MultiCallback(28, holder), context, profileFolder, imageName);

                // Check and set Title text
                String firstName = info.getFirstName();
                // First and last names are joined with one space, so A and B give A B.
                String fullName = firstName + " " + info.getLastName();
                holder.titleView.setText(fullName);

                // Check and set Subtitle text
                String subtitle;
                if (AppUtils.isNotEmpty(info.getContactType())) {
                    TextView subtitleView = holder.subtitleView;
                    String capitalize = AppUtils.capitalize(info.getContactType().toLowerCase());
                    subtitle = "(" + capitalize + ")";
                    subtitleView.setText(subtitle);
                } else {
                    // Without a contact type, the subtitle falls back to a string resource instead
                    // of being cleared.
                    holder.subtitleView.setText(2132017828);
                }

                // Check and set Status text
                String status = info.getContactStatus();
                if (status != null && info.getContactStatus().equalsIgnoreCase("ACCEPTED")) {
                    holder.statusView.setText(2132017341);
                } else {
                    holder.statusView.setText(2132017709);
                }

                // Check and set Location text
                if (AppUtils.isNotEmpty(info.getCity()) && AppUtils.isNotEmpty(info.getState())) {
                    TextView valueView = holder.valueView;
                    String location = info.getCity() + ", " + info.getState();
                    valueView.setText(location);
                    holder.valueView.setVisibility(View.VISIBLE);
                } else {
                    holder.valueView.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup baseHolder, int position) {
        // Both branches inflate the same row layout and differ only in the holder class wrapped
        // around it. That class must match the cast done for the same kind in onBindViewHolder.
        switch (kind) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(activity);
                CourseViewBinding binding = CourseViewBinding.inflate(from, baseHolder);
                return new ContactViewHolder(this, binding);
            }
            default: {
                LayoutInflater from = LayoutInflater.from(activity);
                CourseViewBinding binding = CourseViewBinding.inflate(from, baseHolder);
                return new CourseHolder(this, binding);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both kinds report the size of the same items list.
        switch (this.kind) {
            case 0: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }
}
