/*
 * Lists school users as cards. Each bind looks up the contact by login name for avatar and display
 * name, shows the login in parentheses, shows a student ID line only when one is present, and
 * tints the status button by status. onCreateViewHolder inflates the card layout, checks each
 * required child in turn and passes them to UserViewHolder through an ItemRowBinding.
 */
package app.ui.list;

import app.listeners.MultiCallback;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.R;
import com.app.iblib.model.ModelSchoolUsersList;
import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;
import app.binding.ItemRowBinding;

public final class UserListAdapter extends ListAdapter {

    public final Context context;

    public UserListAdapter(Context context, UserDiffCallback diffCallback) {
        super(diffCallback);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        UserViewHolder itemHolder = (UserViewHolder) holder;
        // ListAdapter holds no placeholders, so the item is used directly without a null check.
        ModelSchoolUsersList.ModelData item = (ModelSchoolUsersList.ModelData) getItem(position);
        // The login name is the key for the contact lookup; a null result clears name and avatar
        // below.
        ContactInfo contactInfo = AppUtils.fetchUser(item.getLoginName(), false);

        // Without a contact, photo and name are cleared.
        if (contactInfo != null) {
            // The avatar loads asynchronously into this holder through a MultiCallback, from the
            // profile folder.
            MediaFiles.loadImage(new MultiCallback(25, itemHolder),
                    itemHolder.adapter.context,
                    MediaFiles.profileFolder,
                    contactInfo.imagePath);

            String name = contactInfo.getDisplayName();
            itemHolder.nameView.setText(name);
        } else {
            itemHolder.nameView.setText("");
            itemHolder.iconView.setImageResource(com.app.iblib.R.drawable.ic_default_avatar);
        }
        itemHolder.actionButton.setText(item.getStatus());
        // Wraps the login in parentheses, so login "abc" is shown as "(abc)".
        String login = "(" + item.getLoginName() + ")";
        itemHolder.loginView.setText(login);

        // The student ID row is hidden when AppUtils.isNotEmpty is false, so a recycled row does
        // not show a previous user's ID.
        if (AppUtils.isNotEmpty(item.getStudentId())) {
            itemHolder.studentIdView.setText("Student ID : " + item.getStudentId());
            itemHolder.studentIdView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.studentIdView.setVisibility(View.GONE);
        }

        // Set button tint based on status
        int color;
        // The arrow-form switch needs no break. Statuses other than the three listed fall to the
        // default tint, and a null status would throw NullPointerException.
        switch (item.getStatus()) {
            case "LOCKED" -> color = ContextCompat.getColor(itemHolder.adapter.context, R.color.orange);
            case "NOT_ACTIVE" -> color = ContextCompat.getColor(itemHolder.adapter.context, R.color.red);
            case "DISABLED" -> color = ContextCompat.getColor(itemHolder.adapter.context, R.color.scrolling_bg);
            default -> color = ContextCompat.getColor(itemHolder.adapter.context, 2131099854);
        }
        itemHolder.actionButton.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context; all rows share one layout, so viewType is
        // ignored.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_saleusers_view, parent, false);
        // missingId is set before each lookup, so the exception below names the first child that
        // was not found. The Barrier and ConstraintLayout are only null-checked.
        int missingId = 2131361926;
        if ((Barrier) c_2.d(2131361926, view) != null) {
            missingId = 2131361987;
            Button button = (Button) c_2.d(2131361987, view);
            if (button != null) {
                missingId = 2131362081;
                if ((ConstraintLayout) c_2.d(2131362081, view) != null) {
                    missingId = 2131362426;
                    ImageView icon = (ImageView) c_2.d(2131362426, view);
                    if (icon != null) {
                        missingId = 2131363468;
                        TextView firstText = (TextView) c_2.d(2131363468, view);
                        if (firstText != null) {
                            missingId = 2131363471;
                            TextView secondText = (TextView) c_2.d(2131363471, view);
                            if (secondText != null) {
                                missingId = 2131363476;
                                TextView thirdText = (TextView) c_2.d(2131363476, view);
                                if (thirdText != null) {
                                    // The argument order here must match the fields that
                                    // UserViewHolder reads from the binding, or widgets end up in
                                    // the wrong holder fields.
                                    ItemRowBinding binding = new ItemRowBinding((MaterialCardView) view,
                                            button, icon, firstText, secondText, thirdText, 12);
                                    return new UserViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
