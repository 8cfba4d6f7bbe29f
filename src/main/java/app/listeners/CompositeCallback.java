/*
 * Adapts ViewPager2 page-change events to one of three behaviours picked by mode. Mode 0 copies
 * the selected page's day name into the timetable activity. Mode 1 asks a PageStateHolder to
 * update when a page is selected or the scroll state changes. Mode 2 fans every event out to a
 * list of child callbacks held in target. Because target is cast according to mode, the two
 * constructor arguments must match or the casts throw ClassCastException; the no-argument
 * constructor builds the fan-out form.
 */
package app.listeners;

import com.app.iblib.activity.TimetableActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;
import widgets.PageStateHolder;

public final class CompositeCallback extends OnPageChangeCallback {
    public final int mode;
    public final Object target;

    public CompositeCallback(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Mode 0 ignores scroll-state changes; only modes 1 and 2 react here.
        switch (mode) {
            case 1:
                ((PageStateHolder) target).update(false);
                break;
            case 2:
                // If a callback adds or removes entries while the list is being iterated, the
                // iterator throws ConcurrentModificationException; it is rethrown as
                // IllegalStateException with the cause attached, so callbacks must not change the
                // list during dispatch.
                try {
                    for (OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) target) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // Only the fan-out mode forwards scroll offsets; modes 0 and 1 do nothing here.
        switch (mode) {
            case 2:
                try {
                    for (OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) target) {
                        callback.onPageScrolled(position, offset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (mode) {
            case 0:
                TimetableActivity activity = (TimetableActivity) target;
                // The page position indexes dayNames directly, so dayNames needs at least as many
                // entries as there are pages; selecting position 2, for example, stores
                // dayNames[2] as currentDay, which TimetableClickListener later passes on.
                activity.currentDay = (String) activity.dayNames.get(position);
                break;
            case 1:
                ((PageStateHolder) target).update(false);
                break;
            // Any mode other than 0 and 1 is treated as fan-out, so target must then be the
            // callback list.
            default:
                try {
                    for (OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) target) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }

    }

    // Dispatching mode: forwards every event to the registered callbacks
    public CompositeCallback() {
        // Events are forwarded only to callbacks later added to this initially empty list.
        super();
        this.mode = 2;
        this.target = new ArrayList<>(3);
    }
}
