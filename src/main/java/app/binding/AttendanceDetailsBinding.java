package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the monthly attendance details screen (AttendanceDetailsListActivity): the month step
 * buttons, the details list, the month title and the leave and present counts.
 */
public final class AttendanceDetailsBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final ImageView nextButton;

   public final ImageView previousButton;

   public final RecyclerView recyclerView;

   public final TextView leaveCount;

   public final TextView monthTitle;

   public final TextView presentCount;

   public AttendanceDetailsBinding(ConstraintLayout root, ImageView nextButton, ImageView previousButton, RecyclerView recyclerView, TextView leaveCount, TextView monthTitle, TextView presentCount) {
      this.root = root;
      this.nextButton = nextButton;
      this.previousButton = previousButton;
      this.recyclerView = recyclerView;
      this.leaveCount = leaveCount;
      this.monthTitle = monthTitle;
      this.presentCount = presentCount;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
