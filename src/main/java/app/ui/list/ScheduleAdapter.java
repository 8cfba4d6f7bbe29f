/*
 * RecyclerView adapter that shows one of two lists, chosen once by which constructor is called:
 * holidays in mode 0 or timetable periods in mode 1. The mode drives every override.
 * onCreateViewHolder inflates and checks a layout, then builds a ListItemHolder or an
 * ItemViewHolder2. onBindViewHolder casts the element to ModelHoliday or ModelTimetable and fills
 * the holder. getItemViewType is not overridden, so RecyclerView sees one view type and the mode
 * applies to the whole adapter, not to each row.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.contact.ContactBinding;
import app.model.ContactInfo;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.MediaFiles;

import com.app.iblib.model.ModelHoliday;
import com.app.iblib.model.ModelTimetable;
import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;
import app.binding.ItemRowBinding;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * items is a raw List and each element is cast on bind, so a wrong element type fails only when
 * its row is bound.
 */
public final class ScheduleAdapter extends Adapter {

    /**
     * 0 selects holidays and any other value takes the timetable branches. The constructors set it
     * to 0 or 1.
     */
    public final int viewType;
    public List items;
    public final Context context;

    /**
     * Holiday mode. The list is stored by reference, so later changes to it appear once the
     * adapter is notified.
     */
    public ScheduleAdapter(Context context, ArrayList holidays, boolean compact) {
        this.viewType = 0;

        this.context = context;
        this.items = holidays;
        this.compact = compact;
    }

    public boolean compact;

    public ScheduleAdapter(Context context, ArrayList arrayList) {
        this.viewType = 1;

        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same way, and a null list yields zero rows instead of throwing.
        switch (this.viewType) {
            case 0:
                List list = this.items;
                return list == null ? 0 : list.size();
            default:
                List list2 = this.items;
                return list2 == null ? 0 : list2.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                ListItemHolder listItemHolder = (ListItemHolder) baseViewHolder;
                ModelHoliday holiday = (ModelHoliday) this.items.get(i);
                listItemHolder.titleView.setText(holiday.getTitle());
                // Type and duration are each wrapped in parentheses, and underscores in the
                // duration become spaces, so "A_B" shows as "(A B)". A null duration throws from
                // replace.
                listItemHolder.detailView.setText("("+holiday.getType()+")");

                String duration=holiday.getDuration().replace("_", " ");
                duration="("+duration+")";
                listItemHolder.amountView.setText(duration);

                // The date must be ISO yyyy-MM-dd or parse throws. The subtitle is the lower-cased
                // weekday passed through AppUtils.capitalize, then a comma, then the date as
                // two-digit day, short month name in the default locale and two-digit year.
                LocalDate date = LocalDate.parse(holiday.getDate());
                listItemHolder.subtitleView.setText(AppUtils.capitalize(date.getDayOfWeek().toString().toLowerCase()) + ", " + date.format(DateTimeFormatter.ofPattern("dd MMM yy")));
                return;
            default:
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) baseViewHolder;
                ModelTimetable modelTimetable = (ModelTimetable) this.items.get(i);

                // When no user is found, no photo is loaded and the photo and statusText are
                // cleared for this row.
                ContactInfo user = AppUtils.fetchUser(modelTimetable.getTeacher(),false);

                if(user!=null) {
                    // Loads the teacher's image from the profile folder by imagePath, through an
                    // ActionDispatcher built with code 3 and this holder.
                    MediaFiles.loadImage(new ActionDispatcher(3, itemViewHolder2),context,MediaFiles.profileFolder,user.imagePath);
                    itemViewHolder2.statusText.setText(user.getDisplayName());
                } else {
                    ((ImageView) itemViewHolder2.itemView.findViewById(2131362556)).setImageDrawable(null);
                    itemViewHolder2.statusText.setText("");
                }

                String startTime = AppUtils.formatTime(modelTimetable.getStartTime(),"HH:mm");
                itemViewHolder2.titleText.setText(startTime);


                // Both times must parse as ISO local times. The length is the whole minutes
                // between them, so 09:00 to 09:45 gives "45 Minutes", and an end before the start
                // gives a negative count.
                itemViewHolder2.subtitleText.setText(Duration.between(LocalTime.parse(modelTimetable.getStartTime()),
                        LocalTime.parse(modelTimetable.getEndTime())).toMinutes() + " Minutes");
                String subject = modelTimetable.getSubject();
                // The subject goes into dateText, despite the field's name.
                itemViewHolder2.dateText.setText(subject);
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                LayoutInflater from = LayoutInflater.from(this.context);
                int i2 = 2131558629;

                View inflate = from.inflate(i2, viewGroup, false);
                // id of the view being looked up, reported if it is missing
                int i3 = 2131362081;
                // Required children are looked up in nesting order, and i3 is updated just before
                // each lookup. The first one that comes back null falls through to the throw with
                // that ID.
                ConstraintLayout constraintLayout = (ConstraintLayout) c_2.d(2131362081, inflate);
                if (constraintLayout != null) {
                    i3 = 2131363295;
                    TextView textView = (TextView) c_2.d(2131363295, inflate);
                    if (textView != null) {
                        i3 = 2131363299;
                        TextView textView2 = (TextView) c_2.d(2131363299, inflate);
                        if (textView2 != null) {
                            i3 = 2131363300;
                            TextView textView3 = (TextView) c_2.d(2131363300, inflate);
                            if (textView3 != null) {
                                i3 = 2131363301;
                                TextView textView4 = (TextView) c_2.d(2131363301, inflate);
                                if (textView4 != null) {
                                    return new ListItemHolder(this, new ItemRowBinding((MaterialCardView) inflate, constraintLayout,textView,textView2,textView3,textView4, 11));
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the ID left in i3 into a readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            default:
                LayoutInflater from2 = LayoutInflater.from(this.context);
                int i8 = 2131558639;

                View inflate2 = from2.inflate(i8, viewGroup, false);
                // id of the view being looked up, reported if it is missing
                int i9 = 2131362145;
                // Same pattern as mode 0 but with seven required views, where the first one found
                // is a plain View.
                View findChildViewById = c_2.d(2131362145, inflate2);
                if (findChildViewById != null) {
                    i9 = 2131362395;
                    if (((Guideline) c_2.d(2131362395, inflate2)) != null) {
                        i9 = 2131362556;
                        ImageView imageView = (ImageView) c_2.d(2131362556, inflate2);
                        if (imageView != null) {
                            i9 = 2131363285;
                            TextView textView5 = (TextView) c_2.d(2131363285, inflate2);
                            if (textView5 != null) {
                                i9 = 2131363409;
                                TextView textView6 = (TextView) c_2.d(2131363409, inflate2);
                                if (textView6 != null) {
                                    i9 = 2131363411;
                                    TextView textView7 = (TextView) c_2.d(2131363411, inflate2);
                                    if (textView7 != null) {
                                        i9 = 2131363440;
                                        TextView textView8 = (TextView) c_2.d(2131363440, inflate2);
                                        if (textView8 != null) {
                                            // This ContactBinding is app.contact.ContactBinding,
                                            // not the app.binding one used by the card holders.
                                            return new ItemViewHolder2(this, new ContactBinding((MaterialCardView) inflate2, findChildViewById, imageView, textView5, textView6, textView7, textView8, 3));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i9)));
        }
    }
}
