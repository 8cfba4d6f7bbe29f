/*
 * Serves five list layouts from one RecyclerView adapter, with viewType fixed by whichever
 * constructor runs: 0 meeting invitees, 1 selectable strings, 2 file entries, 3 expandable topics
 * with nested subtopic lists, and 4 plain strings with a highlighted match. The untyped items,
 * listener and selection fields change meaning with the type. selection holds a string to match,
 * the signed-in user's name, or the location argument for MediaFiles calls; for type 3 it becomes
 * the attached RecyclerView. onCreateViewHolder and onBindViewHolder must agree on the holder
 * class for each type, because binding casts without checks.
 */
package app.ui.list;

import app.listeners.MultiCallback;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.prefetch.TimeSlotListener;
import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.ItemViewHolder;
import app.ui.MediaFiles;
import app.ui.SessionManager;
import app.model.ContactInfo;
import app.binding.RecyclerStringBinding;
import app.compat.TaskHandler;
import app.actions.ActionHandler;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import app.items.ContactItemBinding;
import component.ComponentView;
import app.course.CourseViewBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelMeetingInvitee;
import com.app.iblib.model.ModelSubTopic;
import com.app.iblib.model.ModelTopic;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ContentAdapter2 extends Adapter {
    /**
     * Set to 0 through 4 by the constructor and read by every switch. The viewType argument passed
     * to onCreateViewHolder is ignored.
     */
    public final int viewType;
    public final Context context;
    public List items;
    /**
     * Typed as Object because each constructor accepts a different listener interface. No method
     * in this class calls it.
     */
    public final Object listener;
    /**
     * For types 1 and 4 it is the string to highlight, for type 2 the location passed to
     * MediaFiles, and for type 0 the current user name. Type 3 replaces it with the RecyclerView,
     * and the type 4 constructor leaves it null.
     */
    public Object selection;
    /**
     * Its effect depends on the type. Type 0 shows remove icons, type 2 shows delete buttons, type
     * 3 passes it to nested adapters, and the default type switches to two-character prefix
     * matching.
     */
    public boolean highlightSelected;

    /**
     * Type 1 builds a string list in which the entry equal to gridViewImageText, ignoring case, is
     * drawn bold and coloured.
     */
    public ContentAdapter2(Context context, ArrayList<String> imageList,
                           String gridViewImageText, boolean highlightSelected,
                           StringSelectionListener listener) {
        this.viewType=1;
        this.context = context;
        this.listener = listener;
        this.items = imageList;
        this.selection = gridViewImageText;
        this.highlightSelected = highlightSelected;
    }

    /**
     * Type 4 forces highlightSelected true and leaves selection null. Highlighting therefore uses
     * prefix matching whenever selection holds a non-empty string.
     */
    public ContentAdapter2(Context context, ArrayList<String> list, TimeSlotListener listener) {
        this.viewType=4;
        this.highlightSelected = true;
        this.context = context;
        this.items = list;
        this.listener = listener;
    }

    /**
     * List item for topics and subtopics
     */
    public ContentAdapter2(Context context, ArrayList<ModelTopic> array, ActionHandler listener) {
        // highlightSelected stays false here and is copied into each nested adapter. selection is
        // later replaced in onAttachedToRecyclerView.
        this.viewType=3;
        this.context = context;
        this.items = array;
        this.listener = listener;
    }

    /**
     * Type 2 stores the string as the location argument for MediaFiles lookups, and
     * highlightSelected toggles each row's delete button.
     */
    public ContentAdapter2(Context context, String string, List<String> modelList, boolean highlightSelected, ImageActionListener listener) {
        this.viewType=2;
        this.context = context;
        this.selection = string;
        this.items = modelList;
        this.highlightSelected = highlightSelected;
        this.listener = listener;
    }

    /**
     * List item for meeting invitees
     */
    public ContentAdapter2(AppCompatActivity activity, ArrayList<ModelMeetingInvitee> invitees, boolean highlightSelected, InviteeSelectListener listener) {
        // Type 0 sets selection to the signed-in user's name from SessionManager. requireNonNull
        // throws if getUser returns null, so this constructor needs a stored user.
        this.viewType=0;
        this.context = activity;
        this.items = invitees;
        this.highlightSelected = highlightSelected;
        this.listener = listener;
        selection = Objects.requireNonNull(SessionManager.createPreferences(activity).getUser()).getUserName();
    }

    @Override
    public final int getItemCount() {
        // Types 0 and 4 cast to ArrayList, which matches the parameters of their constructors.
        // Only type 3 accepts a null list, and it then returns 0.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items == null ? 0 : items.size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // Type 0 is only built through the AppCompatActivity constructor, so this cast of
                // context holds.
                ContactItemBinding view = ContactItemBinding.inflate(LayoutInflater.from((AppCompatActivity) context), parent);
                return new InviteeRowHolder(this,  view);
            case 1:
                View inflate = LayoutInflater.from(context).inflate(2131558649, parent, false);
                TextView textViewTitle = (TextView) com.bumptech.glide.c_2.d(2131363306, inflate);
                if (textViewTitle == null) {
                    String missingId = inflate.getResources().getResourceName(2131363306);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                TaskHandler binding = new TaskHandler(22, (ConstraintLayout) inflate, textViewTitle, false);
                return new UserListViewHolder(this, binding);
            case 2:
                ComponentView item = ComponentView.bind(LayoutInflater.from(context).inflate(2131558671, parent, false));
                return new GalleryViewHolder(this, item);
            case 3:
                View courseView = LayoutInflater.from(context).inflate(2131558646, parent, false);
                // Each required child of the topic card is checked in turn. The first missing
                // child throws a NullPointerException with its resource name, before any binding
                // is built.
                View courseHeader = com.bumptech.glide.c_2.d(2131362136, courseView);
                if (courseHeader == null) {
                    String missingId = courseView.getResources().getResourceName(2131362136);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                ImageView topImage = (ImageView) com.bumptech.glide.c_2.d(2131362494, courseView);
                if (topImage == null) {
                    String missingId = courseView.getResources().getResourceName(2131362494);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                ImageView trophyImage = (ImageView) com.bumptech.glide.c_2.d(2131362495, courseView);
                if (trophyImage == null) {
                    String missingId = courseView.getResources().getResourceName(2131362495);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                CircularProgressIndicator progressBar = (CircularProgressIndicator) com.bumptech.glide.c_2.d(2131362855, courseView);
                if (progressBar == null) {
                    String missingId = courseView.getResources().getResourceName(2131362855);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.d(2131362939, courseView);
                if (recyclerView == null) {
                    String missingId = courseView.getResources().getResourceName(2131362939);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                TextView courseName = (TextView) com.bumptech.glide.c_2.d(2131363276, courseView);
                if (courseName == null) {
                    String missingId = courseView.getResources().getResourceName(2131363276);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                CourseViewBinding courseViewBinding = new CourseViewBinding((ConstraintLayout) courseView, courseHeader, topImage, trophyImage, progressBar, recyclerView, courseName);
                return new NestedListHolder(this, courseViewBinding);
            // Type 4 breaks out of the switch to reach the shared string-row layout below.
            case 4: break;
        }
        LinearLayout recyclerStringLayout = (LinearLayout) LayoutInflater.from(context).inflate(2131558756, parent, false);
        TextView recyclerStringText = (TextView) com.bumptech.glide.c_2.d(2131363453, recyclerStringLayout);
        if (recyclerStringText == null) {
            String missingId = recyclerStringLayout.getResources().getResourceName(2131363453);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The same LinearLayout fills both of the first two binding slots, next to the text view.
        RecyclerStringBinding binding = new RecyclerStringBinding(recyclerStringLayout, recyclerStringLayout, recyclerStringText);
        return new ItemViewHolder(this, binding);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only type 3 keeps the RecyclerView, by overwriting selection. The other types leave
        // selection unchanged.
        switch (this.viewType) {
            case 3:
                selection = recyclerView;
            default:
                break;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int holderPosition) {
        Drawable clickIcon;
        Context context = this.context;
        int adjustedPosition = holderPosition;
        switch (this.viewType) {
            case 0:
                InviteeRowHolder holder3 = (InviteeRowHolder) holder;
                ModelMeetingInvitee invitee = (ModelMeetingInvitee) items.get(holderPosition);
                AppCompatActivity activity = (AppCompatActivity) context;
                // When no contact is found, the name is cleared and the default avatar is set on
                // joinButtonView, so a recycled row keeps no earlier invitee's data.
                ContactInfo contactInfo = AppUtils.fetchUser(invitee.getInvitee(), false);
                if (contactInfo != null) {
                    MediaFiles.loadImage(new MultiCallback(6, holder3), activity, MediaFiles.profileFolder, contactInfo.imagePath);
                    String contactName = contactInfo.getDisplayName();
                    holder3.nameView.setText(contactName);
                } else {
                    holder3.nameView.setText("");
                    holder3.joinButtonView.setImageResource(com.app.iblib.R.drawable.ic_default_avatar);
                }
                ImageView removeIcon = holder3.playButtonView;
                // The remove icon shows only when highlighting is on and the invitee differs from
                // the signed-in user held in selection. For example, with highlighting on and an
                // invitee equal to selection, the icon is hidden.
                if (highlightSelected && !invitee.getInvitee().equals(selection)) {
                    removeIcon.setVisibility(View.VISIBLE);
                } else {
                    removeIcon.setVisibility(View.GONE);
                }
                String inviteeStatus = invitee.getInviteeStatus();
                ImageView approveIcon = holder3.removeButtonView;
                // The status picks the tint. ACCEPTED, DECLINED and any other non-empty value each
                // get their own colour, while a null or empty status hides the icon. The equals
                // checks are case-sensitive.
                if (inviteeStatus != null && !inviteeStatus.isEmpty()) {
                    if (inviteeStatus.equals("ACCEPTED")) {
                        approveIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, 2131099854)));
                    } else if (inviteeStatus.equals("DECLINED")) {
                        approveIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, 2131100524)));
                    } else {
                        approveIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, 2131099726)));
                    }
                    approveIcon.setVisibility(View.VISIBLE);
                } else {
                    approveIcon.setVisibility(View.GONE);
                }
                break;
            case 1:
                UserListViewHolder viewHolder = (UserListViewHolder) holder;
                String item = (String) items.get(adjustedPosition);
                TextView textView1 = viewHolder.titleView;
                textView1.setText(AppUtils.formatClassName(item));
                // The match against selection ignores case, and a null selection leaves every row
                // unmatched. In setTypeface, style 1 is bold and style 0 is normal.
                boolean isBoldStyle = selection != null && ((String) selection).equalsIgnoreCase(item);

                int colorId2;
                if (!isBoldStyle) {
                    colorId2 = 2131100540;
                    textView1.setTypeface(Typeface.DEFAULT, 0);
                } else {
                    colorId2 = 2131099854;
                    textView1.setTypeface(Typeface.DEFAULT, 1);
                }
                textView1.setTextColor(ContextCompat.getColor(context, colorId2));
                break;
            case 2:
                GalleryViewHolder galleryHolder = (GalleryViewHolder) holder;
                String fileName = (String) items.get(adjustedPosition);
                String displayName = MediaFiles.getFileNameFromPath(fileName);
                // Image files load through MediaFiles. For any other file, the icon depends on
                // whether displayName exists under the selection location.
                if (MediaFiles.isImage(null, fileName)) {
                    MediaFiles.loadImage(new MultiCallback(13, galleryHolder), context, (String) selection, fileName);
                } else {
                    if (!MediaFiles.fileExists((String) selection, displayName)) {
                        // mutate() gives this drawable its own state, so the tint does not change
                        // other drawables loaded from the same resource.
                        clickIcon = ContextCompat.getDrawable(context, 2131231161).mutate();
                        clickIcon.setTint(ContextCompat.getColor(context, 2131099740));
                        ((ImageRequestManager) com.bumptech.glide.Glide.with(context)).loadDrawable(clickIcon).into(galleryHolder.imageView);
                    } else {
                        galleryHolder.imageView.setImageResource(2131231155);
                    }
                }
                // The label drops the first five characters of the file name. For example, a
                // 15-character name shows its last 10 characters, and an empty name shows NA.
                String dateText = !displayName.isEmpty() ? displayName.substring(5) : "NA";
                galleryHolder.shareButton.setText(dateText);
                galleryHolder.nameView.setText("");
                if (highlightSelected) {
                    galleryHolder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    galleryHolder.deleteButton.setVisibility(View.GONE);
                }
                break;
            case 3:
                NestedListHolder courseHolder = (NestedListHolder) holder;
                ModelTopic course = (ModelTopic) items.get(holderPosition);
                String courseTitle = course.getTitle();
                courseHolder.titleView.setText(courseTitle);
                // The completion value goes straight to the indicator, and exactly 100 also shows
                // the badge.
                courseHolder.progressIndicator.setProgress(course.getCompletion());
                if (course.getCompletion() == 100) {
                    courseHolder.badgeView.setVisibility(View.VISIBLE);
                } else courseHolder.badgeView.setVisibility(View.GONE);
                // A collapsed topic hides its header and nested list. An expanded topic shows
                // both, and each state sets a different image resource on avatarView.
                if (!course.isExpanded()) {
                    courseHolder.headerView.setVisibility(View.GONE);
                    courseHolder.listView.setVisibility(View.GONE);
                    courseHolder.avatarView.setImageResource(2131231105);
                } else {
                    courseHolder.headerView.setVisibility(View.VISIBLE);
                    SubjectTopicAdapter nestedAdapter = courseHolder.innerAdapter;
                    // This compares references. The nested adapter is refreshed only when the
                    // topic's subtopic list is a different object, which avoids a full
                    // notifyDataSetChanged each time the same topic is rebound. Changes made
                    // inside the same list object are not detected by this check.
                    if (nestedAdapter.items != course.getSubtopics()) {
                        List<ModelSubTopic> subtopics = course.getSubtopics();
                        boolean highlight = courseHolder.adapter.highlightSelected;
                        nestedAdapter.items = subtopics;
                        // The nested adapter's expanded flag mirrors the owning adapter's
                        // highlightSelected.
                        nestedAdapter.expanded = highlight;
                        nestedAdapter.notifyDataSetChanged();
                    }
                    courseHolder.listView.setVisibility(View.VISIBLE);
                    courseHolder.headerView.setVisibility(View.VISIBLE);
                    courseHolder.avatarView.setImageResource(2131231107);
                }
                break;
            default:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                CharSequence subTitle = (CharSequence) items.get(holderPosition);
                itemHolder.titleView.setText(subTitle);

                View mainLayout=itemHolder.container;
                // The background is reset first, so a recycled row loses any earlier highlight.
                mainLayout.setBackgroundResource(0);
                if (AppUtils.isNotEmpty((String) selection)) {
                    // With highlightSelected, rows match on their first two characters; for
                    // example, selection "AB12" highlights "AB99". Otherwise only an exact match
                    // is highlighted. In prefix mode, both strings must be at least two characters
                    // long.
                    if (highlightSelected) {
                        if ((((String) selection).substring(0, 2)).equals(
                                ((String) items.get(holderPosition)).substring(0, 2))) {
                            mainLayout.setBackgroundResource(2131230885);
                        }
                    } else {
                        if (((String) selection).equals(items.get(holderPosition))) {
                            mainLayout.setBackgroundResource(2131230885);
                        }
                    }
                }
                break;
        }
    }
}
