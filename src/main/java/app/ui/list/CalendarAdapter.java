/*
 * Binds a list of calendar day records to month-grid cells. Each cell is first reset to a neutral
 * state because holders are reused. Days inside the displayed month then get meeting or absence
 * icons and a background tint, while days outside it are disabled and greyed. The epoch day fixed
 * at construction marks the selected day.
 */
package app.ui.list;

import com.app.iblib.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.ItemSectionBinding;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import com.app.iblib.model.ModelCalendarNew;

import java.time.LocalDate;
import java.util.ArrayList;

public final class CalendarAdapter extends Adapter {
    public final DateSelectionListener listener;
    public final Context context;
    public ArrayList items;
    public LocalDate month;
    /**
     * Epoch day of the month date given to the constructor; reassigning month later does not
     * change it, and a cell whose date equals it gets the selected tint.
     */
    public final long monthEpochDay;

    public CalendarAdapter(Context context, ArrayList items, LocalDate month, DateSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.month = month;
        this.monthEpochDay = month.toEpochDay();
        this.listener = listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item root must be a ConstraintLayout with icon and label children; if either lookup
        // returns null, i2 holds the missing id and the exception names its resource.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_section, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i2 = R.id.icon;
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(R.id.icon, inflate);
        if (imageView != null) {
            i2 = R.id.label;
            TextView textView = (TextView) com.bumptech.glide.c_2.d(R.id.label, inflate);
            if (textView != null) {
                return new MediaItemHolder(this, new ItemSectionBinding(constraintLayout, constraintLayout, imageView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        MediaItemHolder mediaItemHolder = (MediaItemHolder) baseViewHolder;
        ModelCalendarNew modelCalendarNew = (ModelCalendarNew) this.items.get(i);
        // Dates arrive as "yyyy-MM-dd" text and are converted through the local zone before taking
        // the calendar date, which the holder keeps.
        LocalDate localDate = AppUtils.parseToLocalZone(modelCalendarNew.getDate(), "yyyy-MM-dd").toLocalDate();
        mediaItemHolder.date = localDate;
        View view = mediaItemHolder.itemLayout;
        // Resets everything a previous binding may have changed: enabled, no background, icon
        // hidden (GONE), untinted and showing the default image, primary text color.
        view.setEnabled(true);
        view.setBackground(null);
        ImageView imageView = mediaItemHolder.thumbnail;
        imageView.setVisibility(8);
        imageView.setImageTintList(null);
        imageView.setImageResource(R.drawable.ic_default_avatar);
        Context context = this.context;
        int a = androidx.core.content.ContextCompat.getColor(context, R.color.colorTextPri);
        TextView textView = mediaItemHolder.titleText;
        textView.setTextColor(a);
        textView.setText(String.valueOf(localDate.getDayOfMonth()));
        Drawable drawable = mediaItemHolder.placeholder;
        // Only the month number is compared with the displayed month, not the year.
        if (this.month.getMonthValue() == localDate.getMonthValue()) {
            // The meeting, absence and holiday flags are numeric strings; a non-numeric or null
            // value makes Integer.parseInt throw NumberFormatException.
            if (Integer.parseInt(modelCalendarNew.getIsMeetings()) > 0) {
                imageView.setVisibility(0);
            }
            if (Integer.parseInt(modelCalendarNew.getIsAbsence()) == 1) {
                // BUSINESS and WORK FROM HOME share the work-trip icon; any other type, including
                // null, falls back to the vacation icon.
                if ("PERSONAL".equals(modelCalendarNew.getAbsenceType())) {
                    imageView.setImageResource(R.drawable.ic_absence_personal);
                } else if ("SICK".equals(modelCalendarNew.getAbsenceType())) {
                    imageView.setImageResource(R.drawable.ic_absence_sick);
                } else if ("BUSINESS".equals(modelCalendarNew.getAbsenceType())) {
                    imageView.setImageResource(R.drawable.ic_absence_work_trip);
                } else if ("WORK FROM HOME".equals(modelCalendarNew.getAbsenceType())) {
                    imageView.setImageResource(R.drawable.ic_absence_work_trip);
                } else {
                    imageView.setImageResource(R.drawable.ic_absence_vacation);
                }
                // Approved tints green and Rejected uses the colorInvoiceAccepted color; any other
                // status keeps the tint cleared during the reset.
                if ("Approved".equals(modelCalendarNew.getAbsenceStatus())) {
                    imageView.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.green)));
                } else if ("Rejected".equals(modelCalendarNew.getAbsenceStatus())) {
                    imageView.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.colorInvoiceAccepted)));
                }
                imageView.setVisibility(0);
            }
            // Later setTint calls override earlier ones, so precedence is today over selected over
            // weekly holiday over plain holiday; a weekly holiday that is also today ends up with
            // the current-day color.
            drawable.setTintList(null);
            if (Integer.parseInt(modelCalendarNew.getIsHoliday()) == 1) {
                drawable.setTint(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
            }
            if (Integer.parseInt(modelCalendarNew.getIsHoliday()) == 1 && modelCalendarNew.getHolidayType().equalsIgnoreCase("WEEKLY")) {
                drawable.setTint(androidx.core.content.ContextCompat.getColor(context, R.color.holiday));
            }
            if (this.monthEpochDay == localDate.toEpochDay()) {
                drawable.setTint(androidx.core.content.ContextCompat.getColor(context, R.color.colorCalendarSelected));
            }
            if (AppUtils.isToday(localDate)) {
                drawable.setTint(androidx.core.content.ContextCompat.getColor(context, R.color.colorCalendarCurrentDay));
            }
            // The placeholder drawable becomes the background only for in-month days; out-of-month
            // cells keep the null background from the reset.
            view.setBackground(drawable);
        } else {
            view.setEnabled(false);
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorTextTertiary));
        }
    }
}
