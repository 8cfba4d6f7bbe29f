package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the cloud storage screen (CloudStorageActivity): primary is the create-folder button,
 * secondary the upload button and tertiary the file list.
 */
public final class CloudStorageBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final FloatingActionButton primary;

   public final FloatingActionButton secondary;

   public final RecyclerView tertiary;

   public CloudStorageBinding(ConstraintLayout root, FloatingActionButton primary, FloatingActionButton secondary, RecyclerView tertiary) {
      this.root = root;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
