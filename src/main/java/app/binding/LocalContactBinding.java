/*
 * Holds the contacts screen's views as typed fields under a ConstraintLayout root, so the screen
 * reads the badge, the four action rows, the list and the two texts directly.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the contacts screen (LocalContactActivity): the request badge icon, the four action
 * rows, the contact list and two label texts.
 */
public final class LocalContactBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final ImageView badgeIcon;

   public final LinearLayout firstRow;

   public final LinearLayout secondRow;

   public final LinearLayout thirdRow;

   public final LinearLayout fourthRow;

   public final RecyclerView contactsList;

   public final TextView firstText;

   public final TextView secondText;

   /**
    * Takes the views in the same order as the fields are declared and stores each one unchanged;
    * no view is checked for null here, so whoever builds the binding must pass the views already
    * found.
    */
   public LocalContactBinding(ConstraintLayout root, ImageView badgeIcon, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow, RecyclerView contactsList, TextView firstText, TextView secondText) {
      this.root = root;
      this.badgeIcon = badgeIcon;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.thirdRow = thirdRow;
      this.fourthRow = fourthRow;
      this.contactsList = contactsList;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   /**
    * Narrows the return type to ConstraintLayout, which Java allows for an override, so callers
    * need no cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
