package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.iblib.utils.LCEERecyclerView;

/**
 * Views of the lecture schedules screen (CourseLectureSchedulesActivity): the schedule list,
 * which also shows the loading / empty states.
 */
public final class LectureScheduleBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final LCEERecyclerView recyclerView;

   public LectureScheduleBinding(ConstraintLayout root, LCEERecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
