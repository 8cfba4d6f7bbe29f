package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the holiday details screen (HolidayDetailsActivity): the edit icon and the holiday's
 * date, title and type texts.
 */
public final class HolidayDetailsBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final ImageView editIcon;

   public final TextView dateText;

   public final TextView titleText;

   public final TextView typeText;

   public HolidayDetailsBinding(ConstraintLayout root, ImageView editIcon, TextView dateText, TextView titleText, TextView typeText) {
      this.root = root;
      this.editIcon = editIcon;
      this.dateText = dateText;
      this.titleText = titleText;
      this.typeText = typeText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
