/*
 * Lists either school comments (mode 0) or school vehicles (any other mode), with the mode fixed
 * by the constructor's int. Layouts are inflated from the adapter's own Context, not the parent's,
 * and the same Context feeds the Glide and MediaFiles image loads during binding. Both modes look
 * up a person as a contact through AppUtils.fetchUser and fall back to hidden or cleared views
 * when none is found.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ComponentView;
import app.binding.CourseViewBinding;
import app.listeners.MultiCallback;
import app.model.ContactInfo;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.MediaFiles;

import com.app.iblib.model.ModelSchoolComment;
import com.app.iblib.model.ModelSchoolVehicle;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

public final class SchoolInfoAdapter extends ListAdapter {
    /**
     * Used for inflation and image loading; holders reach it through their adapter field.
     */
    public final Context context;
    public final int viewType;

    /**
     * i becomes viewType: 0 gives comments, and any other value gives vehicles.
     */
    public SchoolInfoAdapter(Context context, ItemCallback callback, int i) {
        super(callback);
        this.viewType = i;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored. default comes first but only covers values other than
        // 0, which go to the vehicle card.
        switch (this.viewType) {
            default:
                View view = LayoutInflater.from(this.context)
                        .inflate(2131558635, parent, false);
                // id records the child ID tried last, so the NullPointerException names the first
                // required view that came back null; all six children of the vehicle card must be
                // present.
                int id = 2131362081;
                ConstraintLayout container = (ConstraintLayout) com.bumptech.glide.c_2.d(2131362081, view);
                if (container != null) {
                    id = 2131362543;
                    ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(2131362543, view);
                    if (imageView != null) {
                        id = 2131362544;
                        ImageView iconView = (ImageView) com.bumptech.glide.c_2.d(2131362544, view);
                        if (iconView != null) {
                            id = 2131363399;
                            TextView nameText = (TextView) com.bumptech.glide.c_2.d(2131363399, view);
                            if (nameText != null) {
                                id = 2131363400;
                                TextView roleText = (TextView) com.bumptech.glide.c_2.d(2131363400, view);
                                if (roleText != null) {
                                    id = 2131363401;
                                    TextView statusText = (TextView) com.bumptech.glide.c_2.d(2131363401, view);
                                    if (statusText != null) {
                                        // CourseViewBinding is built empty with 0 and then filled
                                        // field by field, with the root cast to MaterialCardView.
                                        CourseViewBinding binding = new CourseViewBinding(0);
                                        binding.root = (MaterialCardView) view;
                                        binding.container = container;
                                        binding.image = imageView;
                                        binding.icon = iconView;
                                        binding.title = nameText;
                                        binding.subtitle = roleText;
                                        binding.status = statusText;
                                        return new MediaViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the required lookups returned null.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            case 0:
                view = LayoutInflater.from(this.context)
                        .inflate(2131558658, parent, false);
                // The comment row needs four children; the image is looked up by ID 2131362526,
                // the same ID onBindViewHolder uses for the fallback avatar.
                id = 2131362526;
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(2131362526, view);
                if (imageView != null) {
                    id = 2131363360;
                    TextView senderEmailTextView = (TextView) com.bumptech.glide.c_2.d(2131363360, view);
                    if (senderEmailTextView != null) {
                        id = 2131363362;
                        TextView senderTextView = (TextView) com.bumptech.glide.c_2.d(2131363362, view);
                        if (senderTextView != null) {
                            id = 2131363363;
                            TextView dateTextView = (TextView) com.bumptech.glide.c_2.d(2131363363, view);
                            if (dateTextView != null) {
                                ComponentView comIntComView = new ComponentView((LinearLayout) view, imageView, senderEmailTextView, senderTextView, dateTextView, 7);
                                return new CommentItemHolder(this, comIntComView);
                            }
                        }
                    }
                }
                message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (viewType) {
            default:
                // Vehicle rows read MediaViewHolder's thumbnail, title, subtitle, status and icon,
                // and the vehicle image is circle-cropped through Glide using the adapter's
                // Context.
                MediaViewHolder vh = (MediaViewHolder) holder;
                ModelSchoolVehicle model = (ModelSchoolVehicle) getItem(position);
                SchoolInfoAdapter adapter = vh.adapter;
                ((ImageRequestManager) Glide.with(adapter.context)).loadString(model.getVehicleImage())
                        .circleCrop().into(vh.thumbnail);
                // Title and subtitle are set on every bind, even when the driver row ends up
                // hidden.
                vh.title.setText(model.getVehicleName());
                vh.subtitle.setText(model.getRouteName());
                // The driver row shows only when a driver name is present and matches a contact.
                // Otherwise status and icon are hidden, so a recycled card shows no earlier driver.
                if (AppUtils.isNotEmpty(model.getDriverName())) {
                    ContactInfo contact = AppUtils.fetchUser(model.getDriverName(), false);
                    if (contact != null) {
                        vh.status.setText(contact.getDisplayName());
                        // The driver's picture comes from MediaFiles.profileFolder at the
                        // contact's imagePath, delivered through MultiCallback code 26 for this
                        // holder.
                        MediaFiles.loadImage(new MultiCallback(26, vh), adapter.context, MediaFiles.profileFolder, contact.imagePath);
                        vh.status.setVisibility(View.VISIBLE);
                        vh.icon.setVisibility(View.VISIBLE);
                    } else {
                        vh.status.setVisibility(View.GONE);
                        vh.icon.setVisibility(View.GONE);
                    }
                } else {
                    vh.status.setVisibility(View.GONE);
                    vh.icon.setVisibility(View.GONE);
                }
                break;
            case 0:
                CommentItemHolder itemHolder = (CommentItemHolder) holder;
                // Comment rows expect ModelSchoolComment items.
                ModelSchoolComment model2 = (ModelSchoolComment) getItem(position);
                // Avatar and name are set when a contact is found and cleared otherwise. The comment
                // text and date are always set.
                ContactInfo contact = AppUtils.fetchUser(model2.getUsername(), false);
                if (contact != null) {
                    // The avatar loads from profileFolder at the contact's imagePath through
                    // MultiCallback code 22 for this holder.
                    MediaFiles.loadImage(new MultiCallback(22, itemHolder), itemHolder.adapter.context, MediaFiles.profileFolder, contact.imagePath);
                    String nameText = contact.getDisplayName();
                    itemHolder.nameText.setText(nameText);
                } else {
                    // Without a contact the name is blanked and the row's view with the avatar ID
                    // gets the library's default avatar drawable, so a recycled row does not keep
                    // an earlier name.
                    itemHolder.nameText.setText("");
                    ((ImageView) itemHolder.itemView.findViewById(2131362526)).setImageResource(com.app.iblib.R.drawable.ic_default_avatar);
                }
                itemHolder.commentText.setText(model2.getComment());
                // The stored datetime is parsed with a 24-hour pattern and shown as 12-hour time
                // with an AM/PM marker, followed by a two-digit day, short month name and
                // two-digit year.
                String dateString = AppUtils.convertDateTimeZone(model2.getDatetime(), "yyyy-MM-dd HH:mm", "hh:mm a, dd MMM yy");
                itemHolder.dateText.setText(dateString);
        }
    }
}
