/*
 * Holds one row for a CalendarAdapter: it keeps the content layout, title and image views, a
 * placeholder drawable taken from the adapter's context, and a date field left unset here, and
 * sends taps on the content layout to a ClickDispatcher built with 16 and this holder.
 */
package app.ui.list;

import androidx.core.content.ContextCompat;
import app.listeners.ClickDispatcher;
import app.media.ItemSectionBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.R;

import java.time.LocalDate;
import java.time.ZoneId;

public final class MediaItemHolder extends ViewHolder {

    public final ConstraintLayout itemLayout;
    public final TextView titleText;
    public final ImageView thumbnail;
    public final Drawable placeholder;

    public final CalendarAdapter adapter;
    public LocalDate date;

    public MediaItemHolder(CalendarAdapter adapter1, ItemSectionBinding itemSectionBinding) {
        super((ConstraintLayout) itemSectionBinding.root);

        adapter = adapter1;
        ZoneId zoneId = AppUtils.indiaZone;
        // mutate() gives this holder its own drawable state, so a tint or bounds change on the
        // placeholder does not spread to other uses of ic_library.
        placeholder = ContextCompat.getDrawable(adapter1.context, R.drawable.ic_library).mutate();

        itemLayout = (ConstraintLayout) itemSectionBinding.contentLayout;
        titleText = (TextView) itemSectionBinding.titleView;
        thumbnail = (ImageView) itemSectionBinding.imageView;

        itemLayout.setOnClickListener(new ClickDispatcher(16, this));

    }
}
