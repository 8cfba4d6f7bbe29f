/*
 * Holds the task approval screen's views as final fields, set once in the constructor and read
 * directly by the code that shows the screen; getRoot returns the ConstraintLayout typed as such.
 * Nothing is looked up or checked here, so the caller must pass each view in the constructor's
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the task approval screen: its approve, delete and reject buttons, three separators, the approver and requester images and names, and the details and comments texts.
 */
public final class TaskApproveBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button approveButton;

   public final Button deleteButton;

   public final Button rejectButton;

   /**
    * These three are typed as plain View, so only View methods such as setVisibility work on them
    * without a cast.
    */
   public final View firstView;

   public final View secondView;

   public final View thirdView;

   public final ImageView approverImage;

   public final ImageView requesterImage;

   public final TextView approverName;

   public final TextView commentsText;

   public final TextView detailsText;

   public final TextView requesterName;

   /**
    * Thirteen parameters, several sharing a type (three Buttons, three Views, two ImageViews, four
    * TextViews); a swap within one of these groups compiles and only shows up as a mis-wired
    * screen.
    */
   public TaskApproveBinding(ConstraintLayout root, Button approveButton, Button deleteButton, Button rejectButton, View firstView, View secondView, View thirdView, ImageView approverImage, ImageView requesterImage, TextView approverName, TextView commentsText, TextView detailsText, TextView requesterName) {
      this.root = root;
      this.approveButton = approveButton;
      this.deleteButton = deleteButton;
      this.rejectButton = rejectButton;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.approverImage = approverImage;
      this.requesterImage = requesterImage;
      this.approverName = approverName;
      this.commentsText = commentsText;
      this.detailsText = detailsText;
      this.requesterName = requesterName;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
