/*
 * Holds the payment screen's views as final fields, each set once by the constructor, and returns
 * the ConstraintLayout root through getRoot. The constructor takes 21 views and fills 26 fields.
 * Five fields are second names for views already held, so a listener that reads either name gets
 * the same object. Nothing here looks up, changes or checks a view. The binding only carries
 * references from whoever builds it to the code that reads them.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of the payment screen: pay button, wallet and terms check boxes, the scroll view, the
 * UPI and gateway options, the transaction note input, the guide toggle and details, the amount
 * and wallet texts, the payer's name, school and year, and the terms link. Views read under two
 * names by the screen's listeners are kept under both.
 */
public final class ActivityPaymentBinding implements ViewBinding {

    /**
     * The screen's top-level layout. getRoot returns this object, typed only as View.
     */
    public final ConstraintLayout root;

    public final Button payButton;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final NestedScrollView scrollView;
    public final RadioButton upiRadioButton;
    public final RadioButton gatewayRadioButton;
    public final RadioGroup paymentRadioGroup;
    public final TextInputEditText transactionNoteInput;
    public final TextView detailsView;
    public final TextView toggleView;
    public final TextView amountText;
    public final TextView amountInWordsText;
    public final TextView payAmountText;
    public final TextView walletPointsText;
    public final TextView walletValueText;
    public final TextView sixthText;
    public final TextView nameText;
    public final TextView schoolText;
    public final TextView yearText;
    public final TextView termText;

    /**
     * These five fields are not separate views. The constructor points walletCheckBox at
     * checkBox1, termsCheckBox at checkBox2, upiRadio and gatewayRadio at the two radio buttons,
     * and discountInput at transactionNoteInput. A change made through one name shows through the
     * other.
     */
    public final CheckBox walletCheckBox;
    public final CheckBox termsCheckBox;
    public final RadioButton upiRadio;
    public final RadioButton gatewayRadio;
    public final TextInputEditText discountInput;

    /**
     * Arguments are assigned to fields in the order they are declared. Twelve of them are
     * TextViews, so swapping two of those still compiles but puts the wrong text view in a field.
     */
    public ActivityPaymentBinding(ConstraintLayout root, Button payButton, CheckBox checkBox1,
            CheckBox checkBox2, NestedScrollView scrollView, RadioButton upiRadioButton,
            RadioButton gatewayRadioButton, RadioGroup paymentRadioGroup,
            TextInputEditText transactionNoteInput, TextView detailsView, TextView toggleView,
            TextView amountText, TextView amountInWordsText, TextView payAmountText,
            TextView walletPointsText, TextView walletValueText, TextView sixthText, TextView nameText,
            TextView schoolText, TextView yearText, TextView termText) {
        this.root = root;
        this.payButton = payButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.scrollView = scrollView;
        this.upiRadioButton = upiRadioButton;
        this.gatewayRadioButton = gatewayRadioButton;
        this.paymentRadioGroup = paymentRadioGroup;
        this.transactionNoteInput = transactionNoteInput;
        this.detailsView = detailsView;
        this.toggleView = toggleView;
        this.amountText = amountText;
        this.amountInWordsText = amountInWordsText;
        this.payAmountText = payAmountText;
        this.walletPointsText = walletPointsText;
        this.walletValueText = walletValueText;
        this.sixthText = sixthText;
        this.nameText = nameText;
        this.schoolText = schoolText;
        this.yearText = yearText;
        this.termText = termText;
        // The aliases copy the parameters rather than reading the fields back, so they hold the
        // same references. If a primary assignment above is changed, its alias has to be changed
        // to match.
        this.walletCheckBox = checkBox1;
        this.termsCheckBox = checkBox2;
        this.upiRadio = upiRadioButton;
        this.gatewayRadio = gatewayRadioButton;
        // discountInput receives the transaction note input. No separate view is passed in for it.
        this.discountInput = transactionNoteInput;
    }

    @Override
    public View getRoot() {
        // Returns root as a plain View, so a caller that needs the ConstraintLayout type should
        // read the root field.
        return root;
    }
}
