/*
 * Keeps the wallet partner screen's views in final fields, set once by the constructor; getRoot
 * returns the ConstraintLayout typed as such. Four of the amounts come as a value text followed by
 * its info text, while the referral code text stands alone with no info text.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the wallet partner screen: update button, back image, referrer section, and the app amount, client bonus, course bonus, referral code and referrer bonus texts.
 */
public final class WalletPartnerBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button updateButton;

   public final ImageView backImage;

   /**
    * A LinearLayout rather than a single view, so a caller can hide or show the whole referrer
    * group through this one field.
    */
   public final LinearLayout referrerLayout;

   public final TextView appAmountText;

   public final TextView appAmountInfoText;

   public final TextView clientBonusText;

   public final TextView clientBonusInfoText;

   public final TextView courseBonusText;

   public final TextView courseBonusInfoText;

   public final TextView referralCodeText;

   public final TextView referrerBonusText;

   public final TextView referrerBonusInfoText;

   /**
    * Thirteen parameters, nine of them TextViews in a row; their order must match the field list
    * exactly, since swapping any two of them still compiles.
    */
   public WalletPartnerBinding(ConstraintLayout root, Button updateButton, ImageView backImage, LinearLayout referrerLayout, TextView appAmountText, TextView appAmountInfoText, TextView clientBonusText, TextView clientBonusInfoText, TextView courseBonusText, TextView courseBonusInfoText, TextView referralCodeText, TextView referrerBonusText, TextView referrerBonusInfoText) {
      this.root = root;
      this.updateButton = updateButton;
      this.backImage = backImage;
      this.referrerLayout = referrerLayout;
      this.appAmountText = appAmountText;
      this.appAmountInfoText = appAmountInfoText;
      this.clientBonusText = clientBonusText;
      this.clientBonusInfoText = clientBonusInfoText;
      this.courseBonusText = courseBonusText;
      this.courseBonusInfoText = courseBonusInfoText;
      this.referralCodeText = referralCodeText;
      this.referrerBonusText = referrerBonusText;
      this.referrerBonusInfoText = referrerBonusInfoText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
