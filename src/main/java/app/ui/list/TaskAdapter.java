/*
 * Shows a list of ModelTask cards, one placeholder row when the list is empty, and nothing while
 * tasks is null, which is its starting value. getItemCount and getItemViewType choose between the
 * task type 10 and the empty type 11, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Each task card is tinted through STATUS_COLORS and shows its type,
 * detail, creator avatar and start time. It also says whether the end time has passed or how many
 * hours or days remain.
 */
package app.ui.list;

import com.app.iblib.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.ContactInfo;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.MediaFiles;

import com.app.iblib.model.ModelTask;
import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;

import app.card.CardBinding;
import androidx.core.content.ContextCompat;
import app.footer.ItemFooterBinding;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Locale;

public final class TaskAdapter extends Adapter {
    /**
     * Maps status strings to color resources. A status not in the map leaves the card's current
     * tint and text colors unchanged.
     */
    public static final StatusLabelMap STATUS_COLORS;
    public final Context context;
    public ArrayList tasks;

    static {
        StatusLabelMap hashMap = new StatusLabelMap(0);
        hashMap.put("NOT_STARTED", R.color.status_red);
        hashMap.put("IN_PROGRESS", R.color.status_yellow);
        hashMap.put("COMPLETED", R.color.status_green);
        hashMap.put("NOT_COMPLETED", R.color.status_orange);
        STATUS_COLORS = hashMap;
    }

    public TaskAdapter(Context context) {
        this.context = context;
        this.tasks = null;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.tasks;
        // Null gives 0 rows, an empty list gives 1 placeholder row, and otherwise there is one row
        // per task, so 3 tasks give 3.
        return arrayList == null ? 0 : arrayList.isEmpty() ? 1 : this.tasks.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Only asked for positions below a positive item count, so tasks is non-null here. An
        // empty list maps to type 11 and anything else to type 10.
        return (this.tasks.isEmpty() && getItemCount() == 1) ? 11 : 10;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        Context context;
        int type = viewHolder.getItemViewType();
        if (type == 11) {
            TextItemHolder emptyHolder = (TextItemHolder) viewHolder;
            // The placeholder reuses a footer layout and hides its second line.
            emptyHolder.titleView.setText(R.string.no_tasks_found);
            emptyHolder.subtitleView.setVisibility(View.GONE);
            return;
        }
        TaskViewHolder taskHolder = (TaskViewHolder) viewHolder;
        TaskAdapter adapter = taskHolder.adapter;
        // The task is read through the holder's adapter, which is this adapter because
        // onCreateViewHolder passes this.
        ModelTask task = (ModelTask) adapter.tasks.get(i);
        if (task != null) {
            if (STATUS_COLORS.containsKey(task.getStatus())) {
                int iIntValue = ((Integer) STATUS_COLORS.get(task.getStatus())).intValue();

                Context context2 = adapter.context;
                ZoneId zone = AppUtils.indiaZone;
                ColorStateList colorStateListValueOf = ColorStateList.valueOf(ContextCompat.getColor(context2, iIntValue));
                taskHolder.statusBar.setBackgroundTintList(colorStateListValueOf);
                taskHolder.typeText.setTextColor(colorStateListValueOf);
                taskHolder.dueText.setTextColor(colorStateListValueOf);
            }
            context = adapter.context;
            // Underscores become spaces and the text is lowercased before capitalize, so
            // IN_PROGRESS reaches it as "in progress".
            taskHolder.typeText.setText(AppUtils.capitalize(task.getType().replace("_", " ").toLowerCase()));
            taskHolder.detailText.setText(AppUtils.valueOrDash(task.getDetail()));
            ContactInfo userByPhone = AppUtils.fetchUser(task.getCreator(), false);
            if (userByPhone != null) {
                // The avatar loads only when the creator is found; otherwise it is cleared.
                MediaFiles.loadImage(new ActionDispatcher(2, taskHolder), context, MediaFiles.profileFolder, userByPhone.imagePath);
            } else {
                taskHolder.iconView.setImageDrawable(null);
            }
            taskHolder.startText.setText(AppUtils.formatMeetingDate(task.getStartTime()));
            LocalDateTime localDateTimeParseToLocalZone = AppUtils.parseToLocalZone(task.getEndTime(), "yyyy-MM-dd HH:mm");
            // Past end times show expired. End times within 24 hours show whole hours, truncated,
            // so 90 minutes away reads "Due in 1 hr(s)". Later ones show whole days, so 30 hours
            // away reads "Due in 1 day(s)".
            if (localDateTimeParseToLocalZone.isBefore(LocalDateTime.now())) {
                taskHolder.dueText.setText(R.string.expired);
                return;
            }
            if (localDateTimeParseToLocalZone.isBefore(LocalDateTime.now().plusHours(24L))) {
                long jUntil = LocalDateTime.now().until(localDateTimeParseToLocalZone, ChronoUnit.HOURS);
                Locale locale = Locale.ENGLISH;
                taskHolder.dueText.setText("Due in " + jUntil + " hr(s)");
                return;
            }
            long jUntil2 = LocalDateTime.now().until(localDateTimeParseToLocalZone, ChronoUnit.DAYS);
            Locale locale2 = Locale.ENGLISH;
            taskHolder.dueText.setText("Due in " + jUntil2 + " day(s)");
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        // Type 11 gets the footer layout wrapped in TextItemHolder, and any other type inflates
        // the task card.
        if (i == 11) {
            return new TextItemHolder(ItemFooterBinding.inflate(LayoutInflater.from(context), viewGroup));
        }
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.card, viewGroup, false);
        // i2 tracks the id being checked, so the exception below names the first id whose c_2.d
        // result was null.
        int i2 = R.id.ll_Main;
        View viewD = c_2.d(R.id.ll_Main, viewInflate);
        if (viewD != null) {
            i2 = R.id.ll_Mine;

            // ll_Mine is only checked for presence and is not passed to CardBinding.
            if ((ImageView) c_2.d(R.id.ll_Mine, viewInflate) != null) {
                i2 = R.id.ll_icon;

                ImageView imageViewD2 = (ImageView) c_2.d(R.id.ll_icon, viewInflate);
                if (imageViewD2 != null) {
                    i2 = R.id.nb_MTime;

                    TextView textViewD = (TextView) c_2.d(R.id.nb_MTime, viewInflate);
                    if (textViewD != null) {
                        i2 = R.id.nb_Type;

                        TextView textViewD2 = (TextView) c_2.d(R.id.nb_Type, viewInflate);
                        if (textViewD2 != null) {
                            i2 = R.id.nb_Update;

                            TextView textViewD3 = (TextView) c_2.d(R.id.nb_Update, viewInflate);
                            if (textViewD3 != null) {
                                i2 = R.id.nb_UTime;

                                TextView textViewD4 = (TextView) c_2.d(R.id.nb_UTime, viewInflate);
                                if (textViewD4 != null) {
                                    return new TaskViewHolder(this, new CardBinding((MaterialCardView) viewInflate, viewD, imageViewD2, textViewD, textViewD2, textViewD3, textViewD4));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any checked view is null, for example naming nb_Type when that lookup
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }
}
