/*
 * Shows the outcome of one payment from string extras. onCreate inflates the layout and requires
 * nine child views, checked in order; if any is missing it throws with that view's resource name.
 * The views are wrapped in a ContactCardBinding and filled with the payee, the transaction ID, the
 * amount, the formatted time, a status message and an animated GIF chosen from the status text. A
 * null or empty extras bundle makes the activity finish at once. The up arrow also finishes it.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import cards.ContactCardBinding;

import app.ui.AppUtils;
import app.ui.ImageRequestManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * PaymentStatusActivity displays the status of a transaction (Success, Failure, or Pending)
 * based on the details (ID, Payee, Amount, Timestamp) passed via intent extras.
 */
public class PaymentStatusActivity extends AppCompatActivity {
    public static final int CLASS_INIT;

    /**
     * Holds the views found in onCreate. It stays null until every required view has been found,
     * so nothing may read it before onCreate completes.
     */
    public ContactCardBinding binding;

    // Transaction details received from intent
    public String transactionId;
    public String transactionPayee;
    public String transactionAmount;
    /**
     * Matched case-insensitively against SUCCESS, FAILURE and PENDING, with the constant as
     * receiver, so a null status does not throw and falls through to the unknown case.
     */
    public String transactionStatus;
    public String transactionTimestamp;

    static {
        CLASS_INIT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        String statusMessage = null;
        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // top view; it is later cast to ConstraintLayout and given to setContentView.
        View view = layoutInflater.inflate(2131558471, null, false);
        // missingId is moved forward before each lookup, so a null result falls out of the nested
        // checks to the throw at the end carrying exactly that view's ID. For example, if the
        // fourth lookup fails, the message names the header text resource.
        int missingId = 2131361966;
        Button button = (Button) c_2.d(2131361966, view);
        if (button != null) {
            missingId = 2131362151;
            View divider = c_2.d(2131362151, view);
            if (divider != null) {
                missingId = 2131362525;
                ImageView statusImage = (ImageView) c_2.d(2131362525, view);
                if (statusImage != null) {
                    missingId = 2131363191;
                    TextView headerText = (TextView) c_2.d(2131363191, view);
                    if (headerText != null) {
                        missingId = 2131363348;
                        TextView amountText = (TextView) c_2.d(2131363348, view);
                        if (amountText != null) {
                            missingId = 2131363349;
                            TextView statusText = (TextView) c_2.d(2131363349, view);
                            if (statusText != null) {
                                missingId = 2131363350;
                                TextView payeeText = (TextView) c_2.d(2131363350, view);
                                if (payeeText != null) {
                                    missingId = 2131363351;
                                    TextView timeText = (TextView) c_2.d(2131363351, view);
                                    if (timeText != null) {
                                        missingId = 2131363352;
                                        TextView transactionIdText = (TextView) c_2.d(2131363352, view);
                                        if (transactionIdText != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new ContactCardBinding(root, button, divider, statusImage,
                                                    headerText, amountText, statusText, payeeText, timeText,
                                                    transactionIdText);
                                            // Content is set only after all nine views exist, so
                                            // the screen never shows a layout that is missing one
                                            // of them.
                                            setContentView(root);

                                            ActionBar actionBar = getSupportActionBar();
                                            if (actionBar != null) {
                                                // The up button enabled here is handled in
                                                // onOptionsItemSelected, which finishes the
                                                // activity.
                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                actionBar.setDisplayShowHomeEnabled(true);
                                            }

                                            Bundle extras = getIntent().getExtras();
                                            // A null or empty bundle means there is nothing to
                                            // show, so the else branch finishes the activity
                                            // instead of filling the views.
                                            if (extras != null && !extras.isEmpty()) {
                                                // Retrieve payment details from intent
                                                transactionId = extras.getString("transaction_id");
                                                transactionPayee = extras.getString("transaction_payee");
                                                // The amount gets a rupee prefix by plain string
                                                // concatenation, so a missing amount extra would
                                                // read as "₹ null". The payee and ID views receive
                                                // null directly.
                                                transactionAmount = extras.getString("transaction_amount");
                                                transactionStatus = extras.getString("transaction_status");
                                                transactionTimestamp = extras.getString("transaction_timestamp");

                                                // Display transaction information on UI
                                                ((TextView) binding.payeeText).setText(transactionPayee);
                                                ((TextView) binding.transactionIdText).setText(transactionId);
                                                ((TextView) binding.amountText).setText("₹ " + transactionAmount);

                                                // AppUtils.formatDateTime receives the stored
                                                // pattern yyyy-MM-dd HH:mm and the display pattern
                                                // hh:mm a, dd MMM yyyy. With these patterns a stored
                                                // hour of 14:30 reads as 02:30 PM, followed by day,
                                                // short month name and year.
                                                String date = AppUtils.formatDateTime(transactionTimestamp,
                                                        "yyyy-MM-dd HH:mm", "hh:mm a, dd MMM yyyy");
                                                ((TextView) binding.timeText).setText(date);

                                                // GIF resource for the status, none for an unknown status
                                                Integer gifResource;

                                                // Set UI based on transaction status
                                                if ("SUCCESS".equalsIgnoreCase(transactionStatus)) {
                                                    // The drawable IDs are boxed into the Integer
                                                    // gifResource so that the unknown-status branch can
                                                    // carry null to Glide's load call.
                                                    gifResource = R.drawable.ic_paymentsuccess;
                                                    // The SUCCESS and FAILURE messages end with "to" and
                                                    // lead into the payee line. The PENDING message does
                                                    // not.
                                                    statusMessage = "Paid Successfully to";
                                                } else if ("FAILURE".equalsIgnoreCase(transactionStatus)) {
                                                    gifResource = R.drawable.ic_paymentfailed;
                                                    statusMessage = "Your payment has not been processed,\ndue to some error to";
                                                } else if ("PENDING".equalsIgnoreCase(transactionStatus)) {
                                                    gifResource = R.drawable.ic_paymentpending;
                                                    statusMessage = "Your payment is processing,\nPlease re-check payment status after some time";
                                                } else {
                                                    // For an unknown or null status, statusMessage keeps
                                                    // its initial null and gifResource is null. The
                                                    // status text is then set to null and the image
                                                    // request receives null.
                                                    gifResource = null;
                                                }

                                                ((TextView) binding.statusText).setText(statusMessage);

                                                // Load status GIF using Glide
                                                ((ImageRequestManager) Glide.with(this))
                                                        .asGif()
                                                        .load(gifResource)
                                                        .into((ImageView) binding.statusImage);

                                                ((Button) binding.button).setOnClickListener(
                                                        new ActionClickListener(16, this));
                                            } else {
                                                // finish() only schedules the close; the return
                                                // after this branch is what ends onCreate.
                                                finish();
                                            }
                                            // Reached after either branch, so once all views are
                                            // found onCreate never falls through to the
                                            // missing-view exception.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. Every other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
