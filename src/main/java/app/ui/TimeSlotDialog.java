/*
 * A dialog fragment showing a fixed list of hourly time slots. onCreateView inflates the layout
 * and builds ListHeaderBinding. onViewCreated then reads that binding to set the title, the close
 * button and an adapter given a TimeSlotListener for this fragment, before populateTimeSlots fills
 * the list. onStart stretches the dialog window to full width.
 */
package app.ui;

import app.binding.ListHeaderBinding;
import app.alvevel.ClickHandler;
import app.ui.list.ContentAdapter2;
import app.prefetch.TimeSlotListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class TimeSlotDialog extends DialogFragment {

    public final String selectedDate;
    public final String title;
    public String selectedTime;
    public RecyclerView recyclerView;
    public ContentAdapter2 timeSlotAdapter;
    public ArrayList<String> timeSlots = new ArrayList<>();

    public ListHeaderBinding binding;
    public ImageView closeButton;

    public Context context;

    public final TimeSlotCallback callback;

    public TimeSlotDialog(final String title, final String selectedDate,
                          final TimeSlotCallback callback) {
        this.title = title;
        this.selectedDate = selectedDate;
        this.callback = callback;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // getDialog is null when the fragment is not shown as a dialog, and then this throws
        // instead of failing on getWindow.
        Objects.requireNonNull(getDialog());
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.context = requireContext();

        final TextView textView = binding.titleHeader;
        this.closeButton = binding.buttonClose;
        this.recyclerView = binding.recyclerView;
        this.recyclerView.setHasFixedSize(true);

        if (this.title != null) {
            // The title must be in yyyy-MM-dd form and is shown as day, full month name and year;
            // a null title falls back to the time_slot string.
            textView.setText(AppUtils.convertDateTimeZone(this.title, "yyyy-MM-dd", "dd MMMM yyyy"));
        } else {
            textView.setText(R.string.time_slot);
        }

        this.closeButton.setOnClickListener(new ClickHandler(4, this));

        this.timeSlotAdapter = new ContentAdapter2(this.context, this.timeSlots,
                new TimeSlotListener(this));
        this.recyclerView.setAdapter(this.timeSlotAdapter);

        populateTimeSlots();
    }

    public final void populateTimeSlots() {
        final ArrayList<String> timeSlotByHour = new ArrayList<>();
        // This always makes 24 entries, 00:00 through 23:00. Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        for (int i = 0; i < 24; ++i) {
            timeSlotByHour.add(String.format(Locale.ENGLISH, "%02d:00", i));
        }

        this.timeSlots = timeSlotByHour;

        // The adapter's list is swapped directly and notifyDataSetChanged redraws it all; the
        // selection comes from selectedDate with highlighting on.
        this.timeSlotAdapter.items = timeSlotByHour;
        this.timeSlotAdapter.selection = this.selectedDate;
        this.timeSlotAdapter.highlightSelected = true;
        this.timeSlotAdapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater,
                        final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final View view = layoutInflater.inflate(R.layout.list_header, viewGroup, false);
        // i holds the id being checked, so the exception names the first view that came back null.
        int i = R.id.button_close;
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(R.id.button_close, view);
        if (imageView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.d(R.id.recycler_view, view);
            if (recyclerView != null) {
                i = R.id.title_header;
                TextView textView = (TextView) com.bumptech.glide.c_2.d(R.id.title_header, view);
                if (textView != null) {
                    // The root view is cast, so the layout's root must be a ConstraintLayout.
                    final ConstraintLayout layout = (ConstraintLayout) view;
                    this.binding = new ListHeaderBinding(layout, imageView,
                            recyclerView, textView);
                    return layout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
