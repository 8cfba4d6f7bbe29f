package app.binding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included toolbar layout, whose root view is the toolbar itself.
 */
public final class ToolbarViewBinding implements ViewBinding {

   public final MaterialToolbar root;

   public final MaterialToolbar toolbar;

   public ToolbarViewBinding(MaterialToolbar root, MaterialToolbar toolbar) {
      this.root = root;
      this.toolbar = toolbar;
   }

   public static ToolbarViewBinding bind(View view) {
      if (view == null) {
         throw new NullPointerException("rootView");
      }
      MaterialToolbar toolbar = (MaterialToolbar) view;
      return new ToolbarViewBinding(toolbar, toolbar);
   }

   @Override
   public MaterialToolbar getRoot() {
      return root;
   }
}
