/*
 * Holds the root, a tab strip and a pager, all final and set once in the constructor.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the income / expense screen (IncomeExpenseActivity): the tab strip and its pager.
 */
public final class ActivityIncomeExpenseBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final TabLayout tabLayout;

   public final ViewPager2 viewPager;

   /**
    * Stores each view unchanged; the tab strip and pager are kept side by side so they can be
    * linked.
    */
   public ActivityIncomeExpenseBinding(ConstraintLayout root, TabLayout tabLayout, ViewPager2 viewPager) {
      this.root = root;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
