/*
 * Holds fixed references to the meetings screen views; every field is final, assigned once in the
 * constructor and never replaced.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the meetings screen (MeetingFragment): add button, previous and next week buttons,
 * the day strip, the meeting list and the month label.
 */
public final class FragmentMeetingBinding implements ViewBinding {

    public final FrameLayout root;

    public final FloatingActionButton addButton;

    /**
     * The two week-step controls are plain ImageViews; this class attaches no listeners to them,
     * so click handling lives with whoever uses the binding.
     */
    public final ImageView previousButton;

    public final ImageView nextButton;

    public final RecyclerView dayList;

    public final RecyclerView meetingList;

    public final TextView monthText;

    public FragmentMeetingBinding(FrameLayout root, FloatingActionButton addButton, ImageView previousButton,
            ImageView nextButton, RecyclerView dayList, RecyclerView meetingList, TextView monthText) {
        this.root = root;
        this.addButton = addButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.dayList = dayList;
        this.meetingList = meetingList;
        this.monthText = monthText;
    }

    @Override
    public View getRoot() {
        // Returned as View even though the field is a FrameLayout, so callers that need
        // FrameLayout methods read root directly.
        return root;
    }
}
