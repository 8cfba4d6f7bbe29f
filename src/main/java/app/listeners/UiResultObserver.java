/*
 * One LiveData observer class serves many screens: kind picks a case, and the single target object
 * is cast to the screen, fragment or helper that case expects. Most cases copy the new value into
 * an adapter and call notifyDataSetChanged, or switch an LCEERecyclerView between content and an
 * empty message. Others finish or open activities, start a follow-up device registration, or build
 * a styled holiday list. Kinds above 13, and negative kinds, forward the value into a coroutine
 * ProducerScope channel. A kind paired with the wrong target type throws ClassCastException on the
 * first value.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.ActionHandler;
import app.group.ui.ContactListFragment;
import app.group.ui.GroupDetailsFragment;
import app.group.ui.RecyclerListFragment;
import app.group.ui.RefreshListFragment;
import app.runnables.ActivityRunnable;
import app.ui.AppUtils;
import app.ui.SessionManager;
import app.ui.list.CalendarAdapter;
import app.ui.list.ContentAdapter;
import app.ui.list.DashboardAdapter;
import app.ui.list.ScheduleAdapter;
import app.ui.list.FileSubjectAdapter;
import app.ui.list.MultiTypeAdapter;
import com.app.iblib.activity.TimePeriodActivity;
import com.app.iblib.activity.TimePeriodEditDetailsActivity;
import com.app.iblib.activity.UserForgotPasswordActivity;
import com.app.iblib.activity.WalletPartnerActivity;
import com.app.iblib.activity.WalletPartnerReferralsActivity;
import com.app.iblib.activity.WalletPartnerRegistrationActivity;
import com.app.iblib.activity.YeargroupSelectionActivity;
import com.app.iblib.fragment.CalendarViewFragment;
import com.app.iblib.fragment.StudyFragment;
import com.app.iblib.model.ModelCalendarNew;
import com.app.iblib.model.ModelTimePeriod;
import com.app.iblib.model.ModelVoucherPartner;
import com.app.iblib.model.ResponseModel;
import com.app.iblib.utils.LCEERecyclerView;
import com.google.gson.JsonObject;
import versioning.TypedHolder;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class UiResultObserver implements androidx.lifecycle.Observer {

    // region Fields
    public final int kind;

    /**
     * Receiver for each result; its runtime type must match what the chosen kind casts it to.
     */
    public final Object target;
    // endregion

    // region Constructor
    public UiResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // endregion

    // region Overridden Methods
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                List list = (List) value;
                TimePeriodActivity activity = (TimePeriodActivity) target;

                // A null list leaves the adapter's current data on screen; a non-null list
                // replaces it and redraws every row.
                if (list != null) {
                    ContentAdapter adapter = activity.periodAdapter;
                    adapter.data = list;
                    adapter.notifyDataSetChanged();
                }
                break;
            }


            case 1: {
                ModelTimePeriod period = (ModelTimePeriod) value;
                Activity activity = (TimePeriodEditDetailsActivity) target;

                // A non-null period closes the editor; null leaves it open with no message.
                if (period != null) {
                    activity.finish();
                }
                break;
            }


            case 2: {
                ResponseModel model = (ResponseModel) value;
                UserForgotPasswordActivity activity = (UserForgotPasswordActivity) target;
                // The progress indicator is hidden first, so it goes away even when the response
                // is null.
                activity.showProgress(false);

                if (model != null) {
                    if (model.getSuccess()) {
                        // First step done: show the remaining inputs
                        if (activity.submitButton.getText().toString().equals(activity.getString(2132017772))) {
                            activity.binding.otpLayout.setVisibility(View.VISIBLE);
                            activity.binding.newPasswordLayout.setVisibility(View.VISIBLE);
                            activity.binding.confirmPasswordLayout.setVisibility(View.VISIBLE);
                            activity.binding.usernameLayout.setEnabled(false);
                            activity.submitButton.setText(2132017831);
                        } else {
                            Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
                            activity.finish();
                            return;
                        }
                    }
                    // This toast runs for every other non-null response, whether it succeeded or not.
                    Toast.makeText(activity, model.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }


            case 3: {
                ModelVoucherPartner partner = (ModelVoucherPartner) value;
                WalletPartnerActivity activity = (WalletPartnerActivity) target;

                // A non-null partner is bound and confirmed with a toast; null instead posts
                // ActivityRunnable kind 14 to the UI thread.
                if (partner != null) {
                    activity.bindPartner(partner);
                    Toast.makeText(activity, "Your Partner details has been updated Successfully.",
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.runOnUiThread(new ActivityRunnable(14, activity));
                }
                break;
            }


            case 4: {
                androidx.paging.PagingData data = (androidx.paging.PagingData) value;
                WalletPartnerReferralsActivity activity = (WalletPartnerReferralsActivity) target;
                // Paging data goes to referralsAdapter and is collected under the activity's
                // lifecycle.
                activity.referralsAdapter.submitData(activity.getLifecycle(), data);
                break;
            }


            case 5: {
                ModelVoucherPartner partner = (ModelVoucherPartner) value;
                WalletPartnerRegistrationActivity activity = (WalletPartnerRegistrationActivity) target;
                // The result is stored even when null, so voucherPartner always holds the latest
                // response.
                activity.voucherPartner = partner;

                // Already registered: open the partner screen instead
                if (partner != null && AppUtils.isNotEmpty(partner.getCode())) {
                    // Partner and referrer are passed on as extras. This screen then finishes, so
                    // going back does not return to registration.
                    ModelVoucherPartner registeredPartner = activity.voucherPartner;
                    String referrer = activity.referrer;
                    Intent intent = new Intent(activity, WalletPartnerActivity.class);
                    intent.putExtra("model_voucher_partner", registeredPartner);
                    intent.putExtra("referrer", referrer);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    ((ConstraintLayout) activity.binding.contentLayout).setVisibility(View.VISIBLE);
                }
                break;
            }


            case 6: {
                ResponseModel model = (ResponseModel) value;
                ActionHandler handler = (ActionHandler) target;

                // handler.data must hold the YeargroupSelectionActivity; a null or failed response
                // does nothing.
                if (model != null && model.getSuccess()) {
                    YeargroupSelectionActivity activity = (YeargroupSelectionActivity) handler.data;
                    app.prefs.UserPreferences preferences =
                            SessionManager.createPreferences(activity);

                    // Log in again with the stored credentials
                    JsonObject body = new JsonObject();
                    // A missing stored username or password is sent as an empty string.
                    body.addProperty("user", preferences.sharedPreferences.getString("username", ""));
                    body.addProperty("password", preferences.sharedPreferences.getString("password", ""));
                    // The registration result is handled by YearGroupObserver kind 1 under the
                    // activity's lifecycle.
                    activity.viewModel.registerDevice(body).observe(activity, new YearGroupObserver(activity, 1));
                }
                break;
            }


            case 7: {
                ArrayList list = (ArrayList) value;
                CalendarViewFragment fragment = (CalendarViewFragment) target;
                // The full list is kept on both the fragment and the adapter, and the adapter's
                // month is set from the selected date before the redraw.
                fragment.items = list;
                CalendarAdapter adapter = fragment.adapter;
                LocalDate date = fragment.selectedDate;
                adapter.items = list;
                adapter.month = date;
                adapter.notifyDataSetChanged();

                // Holidays of the selected month, except weekly ones
                ArrayList holidays = new ArrayList<>();
                // An entry counts only when its holiday flag is "1" in any case, it has holiday
                // details, its type is not Weekly, and its month number equals the selected
                // month's. The year is not compared.
                ArrayList items = fragment.items;
                if (items != null) {
                    for (ModelCalendarNew item : (ArrayList<ModelCalendarNew>) items) {
                        if (item.getIsHoliday().equalsIgnoreCase("1") && item.getHolidayDetail() != null
                                && !item.getHolidayType().equalsIgnoreCase("Weekly") && fragment.selectedDate.getMonthValue()
                                == AppUtils.parseToLocalZone(item.getDate(), "yyyy-MM-dd").getMonthValue()) {
                            // Each kept entry becomes "<detail>, <dd MMM date>"; for example, the
                            // detail Festival gives Festival followed by a comma, the day and the
                            // month.
                            holidays.add(item.getHolidayDetail() + ", "
                                    + AppUtils.convertDateTimeZone(item.getDate(), "yyyy-MM-dd", "dd MMM"));
                        }
                    }
                }

                if (!holidays.isEmpty()) {
                    TextView holidaysText = fragment.subtitleView;
                    SpannableStringBuilder builder = new SpannableStringBuilder("");
                    for (int i = 0; i < holidays.size(); i++) {
                        String line = "   " + (String) holidays.get(i);
                        // Entries are separated by a blank line, with nothing after the last one.
                        String text = line.concat(i < holidays.size() - 1 ? "\n\n" : "");
                        SpannableString string = new SpannableString(text);
                        Context context = fragment.context;
                        // mutate gives this span its own drawable state, so setting 16dp bounds
                        // here does not change other users of the same resource.
                        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, 2131231092).mutate();
                        drawable.setBounds(0, 0, AppUtils.dpToPx(16), AppUtils.dpToPx(16));

                        // Icon in front, holiday name in bold black up to the comma
                        string.setSpan(new ImageSpan(drawable, 0), 0, 1, 17);
                        // The style and colour spans run from index 2 to the first comma of the
                        // padded line. For "   Festival, ..." that is 2 to 11, covering the third
                        // space and the word Festival. A comma inside the detail ends the span
                        // early.
                        string.setSpan(new StyleSpan(1), 2, line.indexOf(","), 34);
                        string.setSpan(new ForegroundColorSpan(-16777216), 2, line.indexOf(","), 34);
                        builder.append(string);
                    }
                    holidaysText.setText(builder);
                } else {
                    // A dash is shown when no entry matches or the list is null.
                    fragment.subtitleView.setText("-");
                }
                break;
            }


            case 8: {
                List list = (List) value;
                RefreshListFragment fragment = (RefreshListFragment) target;
                fragment.items = list;
                MultiTypeAdapter adapter = fragment.adapter;
                adapter.items = list;
                adapter.notifyDataSetChanged();
                // The refresh spinner stops after every update, including a null list.
                fragment.refreshLayout.setRefreshing(false);
                break;
            }


            case 9: {
                ResponseModel model = (ResponseModel) value;
                TypedHolder holder = (TypedHolder) target;

                // The holder's target is the GroupDetailsFragment, which reloads its details only
                // on a successful response.
                if (model != null && model.getSuccess()) {
                    ((GroupDetailsFragment) holder.target).loadGroupDetails();
                }
                break;
            }


            case 10: {
                List list = (List) value;
                // The listener's target is the GroupDetailsFragment; the list is passed to
                // updateMembers even when it is null.
                SpinnerSelectionListener callback = (SpinnerSelectionListener) target;
                ((GroupDetailsFragment) callback.target).updateMembers(list);
                break;
            }


            case 11: {
                List list = (List) value;
                ContactListFragment fragment = (ContactListFragment) target;

                // Only a non-empty list replaces the items and shows content. A null or empty list
                // shows the empty message and leaves the previous items in the adapter.
                if (list != null && !list.isEmpty()) {
                    fragment.items = list;
                    DashboardAdapter adapter = fragment.adapter;
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                    ((LCEERecyclerView) fragment.binding.recyclerView).showContent();
                    return;
                }
                ((LCEERecyclerView) fragment.binding.recyclerView).showEmpty("No Payments Available");
                break;
            }


            case 12: {
                ArrayList list = (ArrayList) value;
                StudyFragment fragment = (StudyFragment) target;

                // On a non-null list, the adapter is redrawn and the action bar subtitle is set
                // from the fragment's year; requireActivity throws if the fragment is no longer
                // attached.
                if (list != null) {
                    FileSubjectAdapter adapter = fragment.adapter;
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                    ((androidx.appcompat.app.AppCompatActivity) fragment.requireActivity()).getSupportActionBar().setSubtitle(AppUtils.formatClassName(fragment.year));
                }
                break;
            }


            case 13: {
                List list = (List) value;
                RecyclerListFragment fragment = (RecyclerListFragment) target;
                ScheduleAdapter adapter = fragment.adapter;
                adapter.items = list;
                // The adapter is updated even with a null list, and its compact flag takes the
                // current value of fragment.loaded.
                adapter.compact = fragment.loaded;
                adapter.notifyDataSetChanged();

                // A null or empty list shows the timetable empty message; anything else shows
                // content.
                if (list != null && !list.isEmpty()) {
                    fragment.recyclerView.showContent();
                } else {
                    fragment.recyclerView.showEmpty("Timetable Not Available");
                }
                break;
            }


            // Every other kind forwards the value unchanged into the producer's channel. The
            // result of offer is not checked, so a value the channel refuses is not retried.
            default:
                ((kotlinx.coroutines.channels.SendChannel) ((kotlinx.coroutines.channels.ProducerScope) target)).offer(value);
        }
    }
    // endregion
}
