/*
 * Opens or completes a dialog when a view is clicked, with mode selecting the action. Mode 0 shows
 * a time-slot dialog seeded with a text field's current text. Mode 1 shows a date picker the same
 * way. Mode 2 applies a slider value to a wallet partner screen and closes its dialog. Other modes
 * hand a field's text to a DialogTextListener. Both constructors store an owner, an extra argument
 * and a view, whose runtime types must match the mode, since onClick casts them without checks.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.app.iblib.activity.TimePeriodEditDetailsActivity;
import com.app.iblib.activity.TimetableEditDetailsActivity;
import com.app.iblib.activity.WalletPartnerActivity;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import android.app.Dialog;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.AppUtils;
import app.ui.DialogTextListener;
import app.ui.TimeSlotDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final Object arg;
    public final int mode;
    public final Object target;
    public final View view;

    public DialogClickListener(AppCompatActivity host, View view, Object arg, int mode) {
        this.mode = mode;
        this.target = host;
        this.view = view;
        this.arg = arg;
    }

    public DialogClickListener(Object target, Object arg, TextInputEditText textInputEditText, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.view = textInputEditText;
    }

    @Override
    public final void onClick(View view) {
        Object dialogArg = this.arg;
        Object owner = this.target;
        View sourceView = this.view;
        switch (this.mode) {
            case 0:
                TimePeriodEditDetailsActivity timePeriodEditDetailsActivity = (TimePeriodEditDetailsActivity) owner;
                // String.valueOf turns a null Editable into the text "null" rather than throwing,
                // so the dialog always receives a string.
                String timeText = String.valueOf(((TextInputEditText) sourceView).getText());
                // The picked time returns through the TextFieldPickerCallback passed as arg, which
                // writes it back into the same field.
                new TimeSlotDialog(null, timeText, (TextFieldPickerCallback) dialogArg)
                        .show(timePeriodEditDetailsActivity.getSupportFragmentManager(), "select_time");
                break;
            case 1:
                TimetableEditDetailsActivity timetableEditDetailsActivity = (TimetableEditDetailsActivity) owner;
                FragmentManager supportFragmentManager = timetableEditDetailsActivity.getSupportFragmentManager();
                String dateText = String.valueOf(((TextInputEditText) sourceView).getText());
                // The callback in arg receives the chosen date and writes it into the field, so
                // the picker both reads from and writes to one text field.
                AppUtils.showDatePicker(supportFragmentManager, (TextFieldPickerCallback) dialogArg, 2, dateText);
                break;
            case 2:
                WalletPartnerActivity walletPartnerActivity = (WalletPartnerActivity) owner;
                // Math.round turns the slider's float into an int, so 12.5 becomes 13 and 12.4
                // becomes 12; the bonus is applied before the dialog in arg is dismissed.
                walletPartnerActivity.updateBonusToClient(Math.round(((Slider) sourceView).getValue()));
                ((Dialog) dialogArg).dismiss();
                break;
            default:
                // The raw Editable, which may be null, is passed on without conversion.
                Editable text = ((TextInputEditText) sourceView).getText();
                ((DialogTextListener) owner).onTextChanged((Dialog) dialogArg, text);
                break;
        }
    }
}
