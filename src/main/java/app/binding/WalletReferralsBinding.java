package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.iblib.utils.LCEERecyclerView;

/**
 * Holds the partner referrals screen's root layout and its referrals list.
 */
public final class WalletReferralsBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final LCEERecyclerView referralsList;

   /** The referrals list under the name the load-state listener reads. */
   public final LCEERecyclerView recyclerView;

   public WalletReferralsBinding(ConstraintLayout root, LCEERecyclerView referralsList) {
      this.root = root;
      this.referralsList = referralsList;
      this.recyclerView = referralsList;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
