package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the month calendar tab (CalendarViewFragment, layout 2131558573): the day grid, the
 * weekday header row, the next-month, previous-month and holidays icons, the holidays label, the
 * month title and the month's holidays text. The ids are those of the attendance calendar
 * (AttendanceActivity), which has the same views in the same roles.
 */
public final class ContactCardBinding implements ViewBinding {
    public final NestedScrollView root;
    public final RecyclerView recyclerView;
    public final View titleGrid;
    /** Steps to the next month (CalendarClickListener kind 0). */
    public final ImageView backwardIcon;
    /** Steps to the previous month (kind 1). */
    public final ImageView resetIcon;
    /** Opens the holidays list (the other kind). */
    public final ImageView forwardIcon;
    public final TextView holidaysLabel;
    /** The month's title. */
    public final TextView titleView;
    /** The month's holidays, one per line. */
    public final TextView subtitleView;

    public ContactCardBinding(NestedScrollView root, RecyclerView recyclerView, View titleGrid, ImageView backwardIcon,
            ImageView resetIcon, ImageView forwardIcon, TextView holidaysLabel, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleGrid = titleGrid;
        this.backwardIcon = backwardIcon;
        this.resetIcon = resetIcon;
        this.forwardIcon = forwardIcon;
        this.holidaysLabel = holidaysLabel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
