package app.binding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
      // The main screen includes an app bar whose toolbar (R.id.toolbar) is a child of it.
      MaterialToolbar toolbar = view instanceof MaterialToolbar ? (MaterialToolbar) view
            : (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363505);
      if (toolbar == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363505)));
      }
      return new ToolbarViewBinding(toolbar, toolbar);
   }

   @Override
   public MaterialToolbar getRoot() {
      return root;
   }
}
