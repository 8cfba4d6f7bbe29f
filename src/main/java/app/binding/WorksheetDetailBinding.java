package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.include.CertificateCardBinding;

/**
 * Views of a teacher's worksheet summary (WorksheetDetailFragment): the assign and performance
 * buttons, the edit icon, the certificate card and the name, expiry, details and summary texts.
 * The row views between them only have to exist.
 */
public final class WorksheetDetailBinding implements ViewBinding {

   public final ConstraintLayout root;
   public final Button assignButton, performanceButton;
   public final View row1, row2, row3, row4, row5;
   public final ImageView editIcon;
   public final CertificateCardBinding certificateCard;
   public final TextView detailsText, expiryText, nameText, summaryText;

   public WorksheetDetailBinding(ConstraintLayout root, Button assignButton, Button performanceButton, View row1, View row2, View row3,
         View row4, ImageView editIcon, CertificateCardBinding certificateCard, TextView detailsText, TextView expiryText,
         TextView nameText, TextView summaryText, View row5) {
      this.root = root;
      this.assignButton = assignButton;
      this.performanceButton = performanceButton;
      this.row1 = row1;
      this.row2 = row2;
      this.row3 = row3;
      this.row4 = row4;
      this.editIcon = editIcon;
      this.certificateCard = certificateCard;
      this.detailsText = detailsText;
      this.expiryText = expiryText;
      this.nameText = nameText;
      this.summaryText = summaryText;
      this.row5 = row5;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
