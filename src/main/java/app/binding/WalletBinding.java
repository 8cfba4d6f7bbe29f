/*
 * Keeps the wallet screen's views in final fields set once in the constructor; getRoot returns the
 * root ConstraintLayout typed as such, so callers skip a cast.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.iblib.utils.LCEERecyclerView;

/**
 * Holds the wallet screen: its redeem button, voucher list, and the details and points texts.
 */
public final class WalletBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button redeemButton;

   public final LCEERecyclerView voucherList;

   public final TextView detailsText;

   public final TextView pointsText;

   /**
    * The two TextViews share a type, so passing detailsText and pointsText in swapped order
    * compiles but shows each value in the other's place.
    */
   public WalletBinding(ConstraintLayout root, Button redeemButton, LCEERecyclerView voucherList, TextView detailsText, TextView pointsText) {
      this.root = root;
      this.redeemButton = redeemButton;
      this.voucherList = voucherList;
      this.detailsText = detailsText;
      this.pointsText = pointsText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
