package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the demo / intro screen (DemoActivity): the start button, the banner pager with its
 * tab dots and the sign-in text.
 */
public final class DemoBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button button;

   public final TabLayout tabLayout;

   public final TextView signInText;

   public final ViewPager2 pager;

   public DemoBinding(ConstraintLayout root, Button button, TabLayout tabLayout, TextView signInText, ViewPager2 pager) {
      this.root = root;
      this.button = button;
      this.tabLayout = tabLayout;
      this.signInText = signInText;
      this.pager = pager;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
