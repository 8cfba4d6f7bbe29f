/*
 * Handles taps on the course details screen, with the kind given at construction choosing the
 * action: 0 opens the course's test series, 1 toggles the referral code, and any other value
 * starts payment. Each branch reads and writes fields of the given CourseDetailsActivity, chiefly
 * its course, referralCode, referralCheck and buyButton. Only the default branch checks course for
 * null. Kind 0, and kind 1 when it clears a referral, expect the course to be loaded already.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.AppUtils;
import versioning.TypedHolder;
import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.activity.CourseTestSeriesActivity;
import com.app.iblib.activity.PaymentActivity;
import com.app.iblib.model.ModelDataResponse;

public final class CourseDetailsClickListener implements View.OnClickListener {

    /**
     * Picks the branch onClick runs; it is fixed at construction, so each button gets its own
     * instance.
     */
    public final int kind;

    public final CourseDetailsActivity activity;

    public CourseDetailsClickListener(CourseDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CourseDetailsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // With no test series there is nothing to open, so the tap does nothing.
                if (activity.course.getTestSeries() != null) {
                    boolean purchased = activity.course.getAlreadyPurchased();
                    ModelDataResponse testSeries = activity.course.getTestSeries();
                    // The test series model carries its id in getResponse and its name in getData.
                    // Both are passed as extras together with the purchase flag.
                    activity.startActivity(new Intent(activity, CourseTestSeriesActivity.class).
                            putExtra("course_purchased", purchased).
                            putExtra("test_series_id", testSeries.getResponse()).
                            putExtra("test_series_name", testSeries.getData()));
                }
                break;
            }
            case 1: {
                // An unchecked box asks for a code. The dialog's hint is the code kept from an
                // earlier entry, if there is one, and otherwise the placeholder text. The dialog
                // is given a TypedHolder built with 7 and the activity.
                if (!activity.referralCheck.isChecked()) {
                    String hint = AppUtils.isNotEmpty(activity.referralCode) ? activity.referralCode : "Referral Code";
                    AppUtils.showInputDialog(activity, "Enter Referral Code", hint, new TypedHolder(7, activity));
                } else {
                    // Tapping a checked box drops the referral and restores the undiscounted
                    // price, e.g. a price of 500 shows "Buy Now @ ₹ 500".
                    activity.referralCheck.setChecked(false);
                    activity.referralCode = null;
                    activity.buyButton.setText("Buy Now @ \u20b9 " + activity.course.getPrice());
                }
                break;
            }
            default: {
                if (activity.course != null) {
                    // A course already bought shows a toast naming its module instead of opening
                    // payment.
                    if (!activity.course.getAlreadyPurchased()) {
                        Intent intent;
                        // The paymentDiscountCode extra is added only when a non-empty referral
                        // code is held, so otherwise PaymentActivity receives no such key.
                        if (AppUtils.isNotEmpty(activity.referralCode)) {
                            String cId = activity.course.getId();
                            String cModule = activity.course.getModule();
                            String refCode = activity.referralCode;
                            intent = new Intent(activity, PaymentActivity.class).
                                    putExtra("paymentId", cId).
                                    putExtra("paymentModule", cModule).
                                    putExtra("paymentDiscountCode", refCode);
                        } else {
                            String cId = activity.course.getId();
                            String cModule = activity.course.getModule();
                            intent = new Intent(activity, PaymentActivity.class).
                                    putExtra("paymentId", cId).
                                    putExtra("paymentModule", cModule);
                        }
                        // Started through the activity's paymentLauncher rather than
                        // startActivity.
                        activity.paymentLauncher.launch(intent);
                    } else {
                        Toast.makeText(activity, activity.course.getModule() + " Already Purchased", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
