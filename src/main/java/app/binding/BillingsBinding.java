/*
 * Holds the root, a tab strip and its pager, each set once.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the billing screen (BillingsActivity): the tab strip and its pager.
 */
public final class BillingsBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final TabLayout tabLayout;

   public final ViewPager2 pager;

   /**
    * Stores the three views as given, with no null check.
    */
   public BillingsBinding(ConstraintLayout root, TabLayout tabLayout, ViewPager2 pager) {
      this.root = root;
      this.tabLayout = tabLayout;
      this.pager = pager;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
