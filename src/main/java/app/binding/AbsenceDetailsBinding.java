/*
 * Stores ten view references for one screen, all set once by the constructor and final afterwards;
 * nothing here looks views up by id, so whoever builds it must find each view and pass it in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the absence details screen (AbsenceDetailsActivity): the approver row with its divider,
 * photo and name, the pending icon and the absence type, detail and dates.
 */
public final class AbsenceDetailsBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final View approverDivider;

   public final ImageView photo;

   public final ImageView pendingIcon;

   public final LinearLayout approverLayout;

   public final TextView approverName;

   public final TextView absenceDetail;

   public final TextView endDate;

   public final TextView startDate;

   public final TextView absenceType;

   /**
    * Arguments are stored exactly as given, with no null check; five parameters share the TextView
    * type, so passing two of them in swapped order still compiles and silently binds the wrong
    * text.
    */
   public AbsenceDetailsBinding(ConstraintLayout root, View approverDivider, ImageView photo, ImageView pendingIcon, LinearLayout approverLayout, TextView approverName, TextView absenceDetail, TextView endDate, TextView startDate, TextView absenceType) {
      this.root = root;
      this.approverDivider = approverDivider;
      this.photo = photo;
      this.pendingIcon = pendingIcon;
      this.approverLayout = approverLayout;
      this.approverName = approverName;
      this.absenceDetail = absenceDetail;
      this.endDate = endDate;
      this.startDate = startDate;
      this.absenceType = absenceType;
   }

   /**
    * Returns the root passed to the constructor, narrowed to ConstraintLayout so callers need no
    * cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
