/*
 * Holds the course details screen's twelve views, root included, as final fields that the
 * constructor sets once. getRoot narrows its return type to ConstraintLayout, so callers get the
 * root without a cast.
 */
package binding;

import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the course details screen (CourseDetailsActivity): the buy button, the referral check,
 * the test series row with its name and note, the series and secondary lists, and the web
 * description with its container.
 */
public final class CourseDetailsBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button button;

   public final CheckedTextView checkedText;

   public final LinearLayout testSeriesLayout;

   public final LinearLayout webContainer;

   public final RecyclerView seriesList;

   public final RecyclerView secondaryList;

   public final TextView firstLabel;

   public final TextView secondLabel;

   public final TextView testSeriesName;

   public final TextView testSeriesNote;

   public final WebView webView;

   /**
    * Each parameter goes to the field of the same name, in declaration order. Four TextViews, two
    * RecyclerViews and two LinearLayouts share types, so a swapped argument compiles and binds the
    * wrong view.
    */
   public CourseDetailsBinding(ConstraintLayout root, Button button, CheckedTextView checkedText, LinearLayout testSeriesLayout, LinearLayout webContainer, RecyclerView seriesList, RecyclerView secondaryList, TextView firstLabel, TextView secondLabel, TextView testSeriesName, TextView testSeriesNote, WebView webView) {
      this.root = root;
      this.button = button;
      this.checkedText = checkedText;
      this.testSeriesLayout = testSeriesLayout;
      this.webContainer = webContainer;
      this.seriesList = seriesList;
      this.secondaryList = secondaryList;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.testSeriesName = testSeriesName;
      this.testSeriesNote = testSeriesNote;
      this.webView = webView;
   }

   /**
    * Overrides ViewBinding's View-returning getRoot with a covariant ConstraintLayout return. The
    * result is the same object as the root field.
    */
   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
