/*
 * Applies LiveData results to the course details screen. Kind 0 receives a loaded course and fills
 * the screen; any other kind receives a voucher discount and applies it to the referral box and
 * the buy button. Kind 0 stores the course on the activity, where the click listener and the
 * discount branch read it, so a discount can only be priced after a course has arrived.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.model.ModelCourseSeries;
import com.app.iblib.model.ModelVoucherDiscount;

import java.util.stream.Collectors;

public final class CourseDetailsObserver implements Observer<Object> {
    public final int kind;
    public final CourseDetailsActivity activity;

    public CourseDetailsObserver(CourseDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        CourseDetailsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                ModelCourseSeries c = (ModelCourseSeries) value;
                if (c != null) {
                    // Stored first because the later lines, the click handlers and the discount
                    // branch all read activity.course.
                    activity.course = c;
                    activity.moderatorsAdapter.submitList(c.getModerators());
                    // Schedules whose getResponse is null are dropped by CourseScheduleFilter
                    // before the list is shown; getSchedules must not return null.
                    activity.schedulesAdapter.submitList(c.getSchedules().stream().filter(new CourseScheduleFilter()).collect(Collectors.toList()));
                    // With no test series, the name keeps its old text while the layout and the
                    // note are hidden.
                    if (activity.course.getTestSeries() != null) {
                        ((TextView) activity.binding.testSeriesName).setText(activity.course.getTestSeries().getData());
                    }
                    ((LinearLayout) activity.binding.testSeriesLayout).setVisibility(activity.course.getTestSeries() == null ? View.GONE : View.VISIBLE);
                    ((TextView) activity.binding.testSeriesNote).setVisibility(activity.course.getTestSeries() == null ? View.GONE : View.VISIBLE);
                    // When hideDetails is set, the web page and its container are hidden and the
                    // buy button text is left as it was.
                    if (!activity.hideDetails) {
                        ((WebView) activity.binding.webView).loadUrl("https://www.courses.example/" + activity.course.getWeblink());
                        if (!activity.course.getAlreadyPurchased()) {
                            activity.buyButton.setText("Buy Now @ \u20b9 " + activity.course.getPrice());
                            // Full opacity marks a course that can be bought, and 0.5 dims the
                            // button for one already bought. This code does not disable the
                            // button.
                            activity.buyButton.setAlpha(1.0f);
                        } else {
                            activity.buyButton.setText(activity.course.getModule() + " Already Purchased");
                            activity.buyButton.setAlpha(0.5f);
                        }
                        ((WebView) activity.binding.webView).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.binding.webContainer).setVisibility(View.VISIBLE);
                    } else {
                        ((WebView) activity.binding.webView).setVisibility(View.GONE);
                        ((LinearLayout) activity.binding.webContainer).setVisibility(View.GONE);
                    }
                } else {
                    // A null course leaves the screen unchanged.
                    int i2 = CourseDetailsActivity.DEFAULT_VALUE;
                    activity.getClass();
                }
                break;
            }
            default: {
                ModelVoucherDiscount discount = (ModelVoucherDiscount) value;
                if (discount != null) {
                    int i = CourseDetailsActivity.DEFAULT_VALUE;
                    activity.getClass();
                    // The voucher code becomes the referral code, which the default click branch
                    // sends as paymentDiscountCode. Checking the box means the next tap on it
                    // clears the referral.
                    activity.referralCode = discount.getCode();
                    activity.referralCheck.setChecked(true);
                    // Integer percentage discount that multiplies before dividing. A price of 999
                    // with a discount of 15 gives 999*85 = 84915, and 84915/100 = 849, dropping
                    // the fraction. This needs the course to be loaded.
                    activity.buyButton.setText("Buy Now @ \u20b9 " + activity.course.getPrice().intValue() * (100 - discount.getDiscount().intValue()) / 100);
                } else {
                    // A null discount only unchecks the box; the referral code and the button text
                    // are not touched.
                    activity.referralCheck.setChecked(false);
                }
                break;
            }
        }
    }
}
