/*
 * Holds fifteen final view references for one detail screen, all set by a single constructor; it
 * does no lookups, so the meaning of each field rests entirely on the order of the constructor's
 * arguments.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the task details screen: its action button, five separators, the share and status icons, and the assignee, description, due date, priority, status and title texts.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button actionBtn;

   /**
    * The five separators are plain View fields named only by position, so which on-screen
    * separator each one is depends on the argument order at construction.
    */
   public final View firstView;

   public final View secondView;

   public final View thirdView;

   public final View fourthView;

   public final View fifthView;

   public final ImageView shareBtn;

   public final ImageView taskStatusIcon;

   public final TextView assignee;

   public final TextView description;

   public final TextView dueDateText;

   public final TextView priorityText;

   public final TextView status;

   public final TextView title;

   /**
    * Every argument is stored unchanged with no null check; six TextView parameters in a row make
    * a swapped pair compile silently and put text in the wrong view.
    */
   public ActivityTaskDetailBinding(ConstraintLayout root, Button actionBtn, View firstView, View secondView, View thirdView, View fourthView, View fifthView, ImageView shareBtn, ImageView taskStatusIcon, TextView assignee, TextView description, TextView dueDateText, TextView priorityText, TextView status, TextView title) {
      this.root = root;
      this.actionBtn = actionBtn;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.shareBtn = shareBtn;
      this.taskStatusIcon = taskStatusIcon;
      this.assignee = assignee;
      this.description = description;
      this.dueDateText = dueDateText;
      this.priorityText = priorityText;
      this.status = status;
      this.title = title;
   }

   /**
    * Returns the root with its concrete ConstraintLayout type, so no cast is needed.
    */
   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
