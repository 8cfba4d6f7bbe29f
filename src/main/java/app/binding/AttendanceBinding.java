/*
 * Holds twelve final view references for one scrolling screen, all set by the constructor; it
 * looks nothing up and has no behaviour beyond returning the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the attendance screen (AttendanceActivity): the attendance list, the month step
 * buttons, the holidays and absences buttons, the absence list text and the date and summary
 * texts.
 */
public final class AttendanceBinding implements ViewBinding {

   public final NestedScrollView root;

   public final RecyclerView attendanceList;

   /**
    * A plain View rather than a typed widget, since it is only shown and positioned, not given
    * text or images.
    */
   public final View divider;

   public final ImageView todayButton;

   public final ImageView previousButton;

   public final ImageView nextButton;

   public final ImageView pickerButton;

   public final TextView absenceText;

   public final TextView absenceLabel;

   public final TextView titleText;

   public final TextView dateText;

   public final TextView summaryText;

   /**
    * Arguments are stored exactly as passed; four ImageView and five TextView parameters follow
    * one another, so a swapped argument compiles yet wires the wrong button or text.
    */
   public AttendanceBinding(NestedScrollView root, RecyclerView attendanceList, View divider, ImageView todayButton, ImageView previousButton, ImageView nextButton, ImageView pickerButton, TextView absenceText, TextView absenceLabel, TextView titleText, TextView dateText, TextView summaryText) {
      this.root = root;
      this.attendanceList = attendanceList;
      this.divider = divider;
      this.todayButton = todayButton;
      this.previousButton = previousButton;
      this.nextButton = nextButton;
      this.pickerButton = pickerButton;
      this.absenceText = absenceText;
      this.absenceLabel = absenceLabel;
      this.titleText = titleText;
      this.dateText = dateText;
      this.summaryText = summaryText;
   }

   /**
    * Returns the NestedScrollView root itself, covariantly typed for callers.
    */
   @Override
   public NestedScrollView getRoot() {
      return root;
   }
}
