package app.binding;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A root layout holding a single list. Shared by the list screens whose layout has only a
 * RecyclerView (notifications, chapters, performance list); the root is a ConstraintLayout or a
 * LinearLayout depending on the layout.
 */
public final class NotificationBinding implements ViewBinding {

   public final ViewGroup root;

   public final RecyclerView recyclerView;

   public NotificationBinding(ViewGroup root, RecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   public ViewGroup getRoot() {
      return root;
   }
}
