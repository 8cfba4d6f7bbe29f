package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the income / expense summary screen (IncomeExpenseSummaryActivity): firstView and
 * secondView are the month step buttons, monthText the month title.
 */
public final class IncomeSummaryBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final ImageView firstView;

   public final ImageView secondView;

   public final TextView monthText;

   public IncomeSummaryBinding(ConstraintLayout root, ImageView firstView, ImageView secondView, TextView monthText) {
      this.root = root;
      this.firstView = firstView;
      this.secondView = secondView;
      this.monthText = monthText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
