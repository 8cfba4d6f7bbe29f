/*
 * Keeps the worksheet summary's views in final fields set once by the constructor; getRoot returns
 * the MotionLayout typed as such, so a caller can drive its transitions without a cast.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the worksheet summary screen: its cover image and the duration, marks and questions texts.
 */
public final class StudyWorksheetSummaryBinding implements ViewBinding {

   public final MotionLayout root;

   public final ImageView coverImage;

   public final TextView durationText;

   public final TextView marksText;

   public final TextView questionsText;

   /**
    * Parameters map one to one onto fields; the three TextViews share a type, so swapping two of
    * them still compiles but shows values in the wrong places.
    */
   public StudyWorksheetSummaryBinding(MotionLayout root, ImageView coverImage, TextView durationText, TextView marksText, TextView questionsText) {
      this.root = root;
      this.coverImage = coverImage;
      this.durationText = durationText;
      this.marksText = marksText;
      this.questionsText = questionsText;
   }

   @Override
   public MotionLayout getRoot() {
      return root;
   }
}
