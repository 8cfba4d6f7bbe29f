/*
 * Routes view clicks in the app to one of twenty-nine handlers, chosen by the integer kind given
 * at construction, with target supplying the activity or list view holder that the chosen handler
 * casts to and acts on. Form-screen kinds validate input, build a JSON body or model, and enqueue
 * a call through ApiClient's user API with a callback that posts into a fresh MutableLiveData.
 * They then observe that LiveData with the activity as lifecycle owner, so the reply reaches an
 * observer bound to the same activity. List-row kinds read the holder's position, fetch the
 * matching item from the adapter, and then either open a screen with the item in a Bundle or
 * Intent, or toggle selection state and notify the adapter. Each kind relies on target being
 * exactly the type its case casts to; a mismatch throws ClassCastException at click time.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.binding.LinearListBinding;
import app.callback.SilentCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import app.dispatch.ActionDispatcher;
import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.SessionManager;
import app.ui.list.AdViewHolder;
import app.ui.list.AdsAdapter;
import app.ui.list.ActionViewHolder;
import app.ui.list.ActionViewHolder2;
import app.ui.list.CardItemHolder;
import app.ui.list.CardViewHolder;
import app.ui.list.ChapterListAdapter;
import app.ui.list.ChapterViewHolder;
import app.ui.list.ClickableItemHolder;
import app.ui.list.CommentsHolder;
import app.ui.list.ConstraintCardViewHolder;
import app.ui.list.ContactSelectListener;
import app.ui.list.ContentAdapter;
import app.ui.list.ContentAdapter2;
import app.ui.list.DashboardAdapter;
import app.ui.list.DayCellHolder;
import app.ui.list.DetailViewHolder;
import app.ui.list.InviteeItemHolder;
import app.ui.list.ItemViewHolder;
import app.ui.list.ListItemHolder;
import app.ui.list.ListSectionAdapter;
import app.ui.list.MediaItemHolder;
import app.ui.list.MenuItem2;
import app.ui.list.MixedItemAdapter;
import app.ui.list.ModuleHolder;
import app.ui.list.MultiTypeAdapter;
import app.ui.list.MultiViewAdapter;
import app.ui.list.NoticeViewHolder;
import app.ui.list.NotificationViewHolder;
import app.ui.list.PartnerOptionViewHolder;
import app.ui.list.ResponseAdapter;
import app.ui.list.ScheduleAdapter;
import app.ui.list.AttendanceViewHolder;
import app.ui.list.SelectableStringAdapter;
import app.ui.list.StringSelectionListener;
import app.ui.list.TextRowHolder;
import app.ui.list.UserListViewHolder;
import app.ui.list.UserResponseListener;
import app.player.CallbackAdapter;

import com.app.iblib.R;
import com.app.iblib.activity.AbsenceDetailsActivity;
import com.app.iblib.activity.ActivitiesChapterActivity;
import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.activity.AttendanceMarkActivity;
import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.activity.CoursePurchasedActivity;
import com.app.iblib.activity.CurriculumSelectionActivity;
import com.app.iblib.activity.HolidayDetailsActivity;
import com.app.iblib.activity.LocalContactActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.PyqChapterActivity;
import com.app.iblib.activity.SchoolUserDetailsActivity;
import com.app.iblib.activity.UserForgotPasswordActivity;
import com.app.iblib.activity.UserForgotUsernameActivity;
import com.app.iblib.activity.UserProfileActivity;
import com.app.iblib.activity.UserVerifyActivity;
import com.app.iblib.activity.UsernameSelectionActivity;
import com.app.iblib.activity.WalletActivity;
import com.app.iblib.activity.WalletPartnerActivity;
import com.app.iblib.activity.WalletPartnerRegistrationActivity;
import com.app.iblib.activity.YeargroupSelectionActivity;
import com.app.iblib.fragment.HomeFragment;
import com.app.iblib.fragment.MeetingFragment;
import com.app.iblib.model.ModelAbsence;
import com.app.iblib.model.ModelActivityChapter;
import com.app.iblib.model.ModelAdsItem;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelInvoice;
import com.app.iblib.model.ModelMarkAttendance;
import com.app.iblib.model.ModelMessage;
import com.app.iblib.model.ModelPayment;
import com.app.iblib.model.ModelPyqChapter;
import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ModelStringSelected;
import com.app.iblib.model.ModelUserRegistration;
import com.app.iblib.model.ModelVoucherPartner;
import com.app.iblib.repository.ApiResponseCallback;
import com.app.iblib.repository.ApiCallback;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One instance serves one view, and its pair of kind and target is fixed for its lifetime, so a
 * single listener class covers every screen and row type handled below.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 through 28 have their own cases and any other value falls
     * to the invitee-details branch, which casts target to InviteeItemHolder.
     */
    public final int kind;
    /**
     * Holds the object each branch casts to: an activity for kinds 0 to 7 and a view holder for
     * kinds 8 onward. It stays referenced for as long as this listener is attached to a view.
     */
    public final Object target;

    /**
     * Nothing here checks that kind and target belong together, so a wrong pairing only surfaces
     * as a ClassCastException on the first click.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on the main thread for each click; network replies arrive later through LiveData, so
     * this method never waits on a request.
     */
    @Override
    public final void onClick(View view) {
        // Each case ends with return rather than break, so control leaves onClick right after its
        // block and no case falls into the next.
        switch (kind) {
            // The forgot-password screen has two steps told apart by the submit button's label.
            // While the label reads the continue string, only a non-empty username is needed and
            // requestReset(false) is sent; any other label runs validateInputs and sends
            // requestReset(true).
            case 0: {
                UserForgotPasswordActivity activity = (UserForgotPasswordActivity) target;
                if (activity.submitButton.getText().toString().equals(activity.getString(R.string.btn_forgot_user_continue))) {
                    // requireNonNull makes a null Editable throw NullPointerException instead of
                    // being treated as empty.
                    if (Objects.requireNonNull(activity.usernameInput.getText()).length() > 0) {
                        activity.binding.usernameLayout.setErrorEnabled(false);
                        // Progress is shown only once a request is about to go out; a failed check
                        // leaves it off and just shows the field error.
                        activity.showProgress(true);
                        activity.requestReset(false);
                    } else {
                        activity.binding.usernameLayout.setErrorEnabled(true);
                        activity.binding.usernameLayout.setError("Please Input Username");
                    }
                } else if (activity.validateInputs()) {
                    activity.showProgress(true);
                    activity.requestReset(true);
                }
            }
            return;
            // Forgot-username also runs in two steps keyed on the button label: the first sends an
            // OTP to the entered phone, and the second checks the typed OTP and asks for the
            // usernames tied to that phone.
            case 1: {
                UserForgotUsernameActivity activity = (UserForgotUsernameActivity) target;
                if (activity.validateInputs()) {
                    // Progress turns on once validation passes, before either branch, so a failure
                    // path inside must turn it off itself, as the OTP mismatch branch does.
                    activity.showProgress(true);
                    if (activity.submitButton.getText().toString().equals(activity.getString(R.string.btn_forgot_user_continue))) {
                        String phone = Objects.requireNonNull(activity.mobileInput.getText()).toString();
                        DeviceRegistrationViewModel viewModel = activity.viewModel;
                        JsonObject data = new JsonObject();
                        data.addProperty("phone", phone);
                        // A new LiveData is made per click, so each request gets its own observer;
                        // the numeric arguments to the callback and observer are passed to those
                        // classes unchanged.
                        MutableLiveData result = new MutableLiveData();
                        ApiClient.getUserApi().sendPhoneOtp(data).enqueue(new ResponseCallback(result, viewModel.appContext, 5));
                        // Observing with the activity as lifecycle owner stops delivery once the
                        // activity is destroyed.
                        result.observe(activity, new ForgotUsernameResponseObserver(activity, 1));
                    } else {
                        // The typed OTP is compared with activity.pendingPhone before any request.
                        // A match clears pendingPhone, after which equals against null can never
                        // match again; a mismatch shows the error and hides progress without
                        // sending anything.
                        if (String.valueOf(activity.otpInput.getText()).equals(activity.pendingPhone)) {
                            activity.pendingPhone = null;
                            ((TextInputLayout) activity.binding.otpLayout).setErrorEnabled(false);
                            String phone = Objects.requireNonNull(activity.mobileInput.getText()).toString();
                            String otp = Objects.requireNonNull(activity.otpInput.getText()).toString();
                            DeviceRegistrationViewModel viewModel = activity.viewModel;
                            JsonObject data = new JsonObject();
                            data.addProperty("phone", phone);
                            data.addProperty("otp", otp);
                            MutableLiveData result = new MutableLiveData();
                            ApiClient.getUserApi().getPhoneUsernames(data).enqueue(new ApiCallback(result, viewModel.appContext, 6));
                            result.observe(activity, new ForgotUsernameResponseObserver(activity, 0));
                        } else {
                            ((TextInputLayout) activity.binding.otpLayout).setErrorEnabled(true);
                            ((TextInputLayout) activity.binding.otpLayout).setError("Incorrect OTP, Please check & re-enter");
                            activity.showProgress(false);
                        }
                    }
                }
            }
            return;
            // Profile step of registration: after validation, the phone and OTP kept on the
            // activity, the three text fields and the gender are packed into a
            // ModelUserRegistration. That model goes to UsernameSelectionActivity under
            // user_registration_model; no network call happens here.
            case 2: {
                UserProfileActivity activity = (UserProfileActivity) target;
                if (activity.validateInputs()) {
                    ModelUserRegistration registration = new ModelUserRegistration();
                    registration.setPhone(activity.phone);
                    registration.setOtp(activity.otp);
                    // String.valueOf turns a null Editable into the text "null" rather than
                    // throwing, unlike the requireNonNull calls on the other screens.
                    registration.setFirstName(String.valueOf(((TextInputEditText) activity.binding.firstNameInput).getText()));
                    registration.setLastName(String.valueOf(((TextInputEditText) activity.binding.lastNameInput).getText()));
                    registration.setBirthDate(String.valueOf(((TextInputEditText) activity.binding.birthDateInput).getText()));
                    // gender must already be set when validation passes, since toUpperCase is
                    // called on it without a null check.
                    registration.setGender(activity.gender.toUpperCase());
                    Bundle args = new Bundle();
                    args.putParcelable("user_registration_model", registration);
                    AppUtils.openActivityWithBundle(activity, UsernameSelectionActivity.class, args);
                }
            }
            return;
            // Device verification: a button label matching register_device, ignoring case, means
            // the first step, which sends user, password and phone to request an account OTP. Any
            // other label means the second step, which sends user, phone and the typed OTP for
            // checking.
            case 3: {
                UserVerifyActivity activity = (UserVerifyActivity) target;
                if (activity.validateInputs()) {
                    activity.setLoading(true);
                    // equalsIgnoreCase here, unlike the exact equals on the other screens, accepts
                    // the label in any letter case.
                    if (activity.submitButton.getText().toString().equalsIgnoreCase(activity.getString(R.string.register_device))) {
                        JsonObject data = new JsonObject();
                        data.addProperty("user", Objects.requireNonNull(activity.usernameInput.getText()).toString());
                        data.addProperty("password", Objects.requireNonNull(activity.passwordInput.getText()).toString());
                        data.addProperty("phone", Objects.requireNonNull(activity.mobileInput.getText()).toString());
                        DeviceRegistrationViewModel viewModel = activity.viewModel;
                        MutableLiveData result = new MutableLiveData();
                        ApiClient.getUserApi().sendAccountOtp(data).enqueue(new ApiCallback(result, viewModel.appContext, 4));
                        // Both steps use UserVerifyObserver, passing 0 after the OTP request and 1
                        // after verification.
                        result.observe(activity, new UserVerifyObserver(activity, 0));
                    } else {
                        JsonObject data = new JsonObject();
                        data.addProperty("user", Objects.requireNonNull(activity.usernameInput.getText()).toString());
                        data.addProperty("phone", Objects.requireNonNull(activity.mobileInput.getText()).toString());
                        data.addProperty("otp", Objects.requireNonNull(activity.otpInput.getText()).toString());
                        DeviceRegistrationViewModel viewModel = activity.viewModel;
                        MutableLiveData result = new MutableLiveData();
                        ApiClient.getUserApi().verifyAccountOtp(data).enqueue(new ApiResponseCallback(result, viewModel.appContext, 4));
                        result.observe(activity, new UserVerifyObserver(activity, 1));
                    }
                }
            }
            return;
            // loadingState decides what a click means. When it holds FALSE, the typed name is
            // checked for availability; any other value, including null or TRUE, makes the click
            // validate and submit the full account form.
            case 4: {
                UsernameSelectionActivity activity = (UsernameSelectionActivity) target;
                if (Boolean.FALSE.equals(activity.loadingState.getValue())) {
                    String username = String.valueOf(((TextInputEditText) activity.binding.usernameEdit).getText());
                    activity.setLoading(true);
                    DeviceRegistrationViewModel viewModel = activity.viewModel;
                    MutableLiveData result = new MutableLiveData();
                    ApiClient.getUserApi().isAccountAvailable(username).enqueue(new ApiCallback(result, viewModel.appContext, 1));
                    // The name checked is captured at click time and handed to the observer, so
                    // later edits to the field do not change the value it receives.
                    result.observe(activity, new ResultObserver2(activity, 14, username));
                } else {
                    // allow starts true and each of the three checks can only clear it, so every
                    // failing field shows its error at once instead of stopping at the first.
                    boolean allow = true;

                    if (Objects.requireNonNull(((TextInputEditText) activity.binding.usernameEdit).getText()).length() > 0) {
                        ((TextInputLayout) activity.binding.usernameLayout).setErrorEnabled(false);
                    } else {
                        allow = false;
                        ((TextInputLayout) activity.binding.usernameLayout).setErrorEnabled(true);
                        ((TextInputLayout) activity.binding.usernameLayout).setError("Please Input Username");
                    }

                    // The minimum is four characters of any kind; for example "ab12" passes and
                    // "abc" fails.
                    if (String.valueOf(((TextInputEditText) activity.binding.passwordEdit).getText()).length() >= 4) {
                        ((TextInputLayout) activity.binding.passwordLayout).setErrorEnabled(false);
                    } else {
                        allow = false;
                        ((TextInputLayout) activity.binding.passwordLayout).setErrorEnabled(true);
                        ((TextInputLayout) activity.binding.passwordLayout).setError("Please Input Password Of Min. 4 Digits");
                    }

                    // Matching is exact and case-sensitive, so "Pass1" and "pass1" fail. Two empty
                    // fields do match, but the length check above has already cleared allow for
                    // them.
                    if (String.valueOf(((TextInputEditText) activity.binding.passwordEdit).getText()).equals(String.valueOf(((TextInputEditText) activity.binding.confirmEdit).getText()))) {
                        ((TextInputLayout) activity.binding.confirmLayout).setErrorEnabled(false);
                    } else {
                        allow = false;
                        ((TextInputLayout) activity.binding.confirmLayout).setErrorEnabled(true);
                        ((TextInputLayout) activity.binding.confirmLayout).setError("Password & Confirm Password Does Not Match");
                    }

                    if (allow) {
                        // Both password fields go into the model sent by createAccount. Gender is
                        // upper-cased again on the same model, which leaves an already upper-cased
                        // value unchanged.
                        activity.userRegistration.setPassword(String.valueOf(((TextInputEditText) activity.binding.passwordEdit).getText()));
                        activity.userRegistration.setPassword2(String.valueOf(((TextInputEditText) activity.binding.confirmEdit).getText()));
                        activity.userRegistration.setGender(activity.userRegistration.getGender().toUpperCase());
                        activity.setLoading(true);
                        DeviceRegistrationViewModel viewModel = activity.viewModel;
                        MutableLiveData result = new MutableLiveData();
                        ApiClient.getUserApi().createAccount(activity.userRegistration).enqueue(new ApiResponseCallback(result, viewModel.appContext, 1));
                        result.observe(activity, new UsernameSelectionObserver(activity, 1));
                    }
                }
            }
            return;
            // Redeem button on the wallet screen: nothing happens until points is loaded. When
            // canRedeem holds, a short toast is shown; otherwise a custom dialog shows the text
            // from getRedeemErrorMessage with an OK button.
            case 5: {
                WalletActivity activity = (WalletActivity) target;
                if (activity.points != null) {
                    if (activity.points.getCanRedeem()) {
                        Toast.makeText(activity.hostActivity, "Open Redeem Screen", Toast.LENGTH_SHORT).show();
                    } else {
                        Activity host = activity.hostActivity;
                        String redeemErrorMessage = activity.points.getRedeemErrorMessage();
                        AlertDialog.Builder builder = new AlertDialog.Builder(host);
                        // Inflating with a null root means the layout's own root parameters are
                        // not applied to the dialog view.
                        View dialogView = host.getLayoutInflater().inflate(2131558535, null);
                        TextView messageView = (TextView) dialogView.findViewById(2131363524);
                        Button okButton = (Button) dialogView.findViewById(2131361940);
                        builder.setView(dialogView);
                        // The dialog must exist before the OK listener is built, since that
                        // listener is given the dialog itself.
                        AlertDialog dialog = builder.create();
                        messageView.setText(redeemErrorMessage);
                        if (AppUtils.isNotEmpty("OK")) {
                            okButton.setText("OK");
                        }
                        okButton.setOnClickListener(new DismissClickListener(dialog, 1));
                        dialog.show();
                    }
                }
            }
            return;
            // Continuing from partner registration forwards the partner model and referrer to
            // WalletPartnerActivity and then finishes this screen, so Back from the partner screen
            // does not return here.
            case 6: {
                WalletPartnerRegistrationActivity activity = (WalletPartnerRegistrationActivity) target;
                ModelVoucherPartner voucherPartner = activity.voucherPartner;
                String referrer = activity.referrer;
                Intent intent = new Intent(activity, WalletPartnerActivity.class);
                intent.putExtra("model_voucher_partner", voucherPartner);
                intent.putExtra("referrer", referrer);
                activity.startActivity(intent);
                activity.finish();
            }
            return;
            // Confirming a year group reads the selected position from the adapter's extra
            // LiveData; a null or negative position, or a null item at that position, makes the
            // click do nothing. For example, 0 picks the first listed year group, and -1 skips the
            // request.
            case 7: {
                YeargroupSelectionActivity activity = (YeargroupSelectionActivity) target;
                Integer position = (Integer) ((MutableLiveData) activity.adapter.extra).getValue();
                if (position != null && position > -1 && activity.adapter.getCurrentList().get(position) != null) {
                    ActionHandler callback = activity.callback;
                    ModelStringSelected item = (ModelStringSelected) activity.adapter.getCurrentList().get(position);
                    // The session check, the request and the observer all use the activity held in
                    // callback.data, reached through the handler, rather than target directly.
                    YeargroupSelectionActivity ref = (YeargroupSelectionActivity) callback.data;
                    // A non-empty stored token is the only sign-in test here; without one, a toast
                    // asks the user to log in and no request is sent.
                    if (AppUtils.isNotEmpty(SessionManager.createPreferences(ref).getToken())) {
                        JsonObject data = new JsonObject();
                        data.addProperty("curr", ref.curriculum);
                        // curr comes from the activity's chosen curriculum and currYear from the
                        // tapped item's string, so both choices go to changeCourse in one body.
                        data.addProperty("currYear", item.string);
                        DeviceRegistrationViewModel viewModel = ref.viewModel;
                        MutableLiveData result = new MutableLiveData();
                        ApiClient.getUserApi().changeCourse(data).enqueue(new ResultCallback(result, viewModel.appContext, 2));
                        result.observe(ref, new UiResultObserver(6, callback));
                    } else {
                        Toast.makeText(ref, "User Not Logged-In. Please Login & Try Again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return;
            // Absence row: the item at the holder's position is parcelled under model_absence, and
            // AbsenceDetailsActivity opens from the adapter's context.
            case 8: {
                DetailViewHolder holder = (DetailViewHolder) target;
                DashboardAdapter adapter = holder.adapter;
                ModelAbsence absence = (ModelAbsence) adapter.items.get(holder.getPosition());
                Bundle args = new Bundle();
                args.putParcelable("model_absence", absence);
                AppUtils.openActivityWithBundle(adapter.context, AbsenceDetailsActivity.class, args);
            }
            return;
            // Dashboard module tiles are plain strings. activity and pyq open a module through the
            // holder, performance opens the performance screen, and courses opens purchased
            // courses for the signed-in user's name; any other string is ignored.
            case 9: {
                ModuleHolder holder = (ModuleHolder) target;
                DashboardAdapter adapter = holder.adapter;
                String action = (String) adapter.items.get(holder.getPosition());
                Context mContext = adapter.context;
                // A switch on a String throws NullPointerException for a null item, and the match
                // is case-sensitive, so "Pyq" falls through with no action.
                switch (action) {
                    case "activity":
                        holder.openModule("activity_module");
                        break;
                    case "pyq":
                        holder.openModule("pyq_module");
                        break;
                    case "performance":
                        mContext.startActivity(AppUtils.createPerformanceIntent(mContext));
                        break;
                    case "courses": {
                        // The session must hold a user, since getUserName is called on the result
                        // of getUser without a check.
                        String userName = SessionManager.createPreferences(mContext).getUser().getUserName();
                        Bundle args = new Bundle();
                        args.putString("username", userName);
                        mContext.startActivity(new Intent(mContext, CoursePurchasedActivity.class).putExtras(args));
                        break;
                    }
                }
            }
            return;
            // Contact card in the add-participants list: a tap deselects a selected contact, or
            // selects an unselected one only while canSelectMore allows. The change is then passed
            // to toggleContact and that row is refreshed.
            case 10: {
                CardViewHolder holder = (CardViewHolder) target;
                AddParticipantsListener listener = (AddParticipantsListener) holder.adapter.source;
                int index = holder.getPosition();
                AddParticipantsActivity activity = listener.activity;
                ModelContact item = (ModelContact) activity.contacts.get(index);
                if (item != null) {
                    // The OR lets a full selection still shrink: with the limit reached, a
                    // selected contact can be cleared, but an unselected one stays as it is.
                    if (item.isSelected() || activity.canSelectMore()) {
                        item.setSelected(!item.isSelected());
                        activity.toggleContact(item);
                        activity.contactsAdapter.notifyItemChanged(index, item);
                    }
                    // The search box is cleared on every tap of a non-null contact, even when the
                    // limit blocked the change.
                    activity.searchAutoComplete.setText("");
                }
            }
            return;
            // Contact row in a multi-type list: selection flips with no limit check, and the
            // adapter's tasks object, cast to ContactSelectListener, is told before the row is
            // refreshed.
            case 11: {
                ActionViewHolder holder = (ActionViewHolder) target;
                MultiTypeAdapter adapter = holder.adapter;
                ModelContact item = (ModelContact) ((ArrayList) adapter.items).get(holder.getPosition());
                item.setSelected(!item.isSelected());
                ((ContactSelectListener) adapter.tasks).onContactSelected(item);
                adapter.notifyItemChanged(holder.getPosition());
            }
            return;
            // Ad banner tap: a fire-and-forget request bumps the view count, then the ad's type,
            // upper-cased, picks the action. COURSE opens course details with the link as
            // series_id when the link is non-empty, EXTERNAL and IMAGE go to their handler
            // methods, and any other type, including an empty one, goes to openAdLink.
            case 12: {
                AdViewHolder holder = (AdViewHolder) target;
                int position = holder.getPosition();
                AdsAdapter adapter = holder.owner;
                ModelAdsItem item = (ModelAdsItem) adapter.items.get(position);
                ActionHandler handler = adapter.listener;
                // The count request is enqueued before the type check, so it is sent even for a
                // COURSE ad whose empty link makes the click open nothing.
                ApiClient.getUserApi().incrementAdCount(item.getId()).enqueue(new SilentCallback(3));
                // A null type throws NullPointerException here, after the count request has
                // already been enqueued.
                switch (item.getType().toUpperCase()) {
                    case "COURSE":
                        if (AppUtils.isNotEmpty(item.getLink())) {
                            // The course screen starts from the HomeFragment held in handler.data,
                            // so this branch requires the handler's data to be that fragment.
                            Context context = ((HomeFragment) handler.data).context;
                            String link = item.getLink();
                            Intent intent = new Intent(context, CourseDetailsActivity.class);
                            intent.putExtra("series_id", link);
                            intent.putExtra("hide_web_view", false);
                            context.startActivity(intent);
                        }
                        break;
                    case "EXTERNAL":
                        handler.openAdInBrowser(item);
                        break;
                    case "IMAGE":
                        handler.openFullScreenImage(item);
                        break;
                    default:
                        handler.openAdLink(item);
                        break;
                }
            }
            return;
            // Attendance row: only while the activity's checked flag is set does a tap flip the
            // entry between present and absent, writing "1" or "0" as a string, and then refresh
            // that row.
            case 13: {
                AttendanceViewHolder holder = (AttendanceViewHolder) target;
                MultiViewAdapter adapter = holder.owner;
                AttendanceMarkListener listener = (AttendanceMarkListener) adapter.extra;
                int index = holder.getPosition();
                ModelMarkAttendance item = (ModelMarkAttendance) ((List) adapter.items).get(holder.getPosition());
                AttendanceMarkActivity activity = listener.activity;
                if (activity.checked) {
                    // The entry is read from the activity's own items list at the tapped index
                    // rather than from the adapter's list, so the two lists must stay in the same
                    // order.
                    ModelMarkAttendance entry = (ModelMarkAttendance) activity.items.get(index);
                    if (!entry.getIsPresent()) {
                        entry.setIsPresent("1");
                    } else {
                        entry.setIsPresent("0");
                    }
                    activity.adapter.notifyItemChanged(index);
                }
            }
            return;
            // Invoice row: the invoice preview page opens in an in-app web view, with the invoice
            // id appended as the id query value, a back-and-title toolbar and the title Invoice
            // Details.
            case 14: {
                ConstraintCardViewHolder holder = (ConstraintCardViewHolder) target;
                DashboardAdapter adapter = holder.owner;
                ModelInvoice invoice = (ModelInvoice) adapter.items.get(holder.getPosition());
                String url = "https://learn.example/user/invoicepreview.html?id=" + invoice.getId();
                Intent intent = AppUtils.createWebViewIntent(adapter.context, url, ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Invoice Details", null, true);
                adapter.context.startActivity(intent);
            }
            return;
            // Payment row only shows the payment's id in a short toast.
            case 15: {
                ActionViewHolder2 holder = (ActionViewHolder2) target;
                DashboardAdapter adapter = holder.owner;
                String invoiceId = ((ModelPayment) adapter.items.get(holder.getPosition())).getId();
                Toast.makeText(adapter.context, invoiceId, Toast.LENGTH_SHORT).show();
            }
            return;
            // Date cell: the holder's date is passed straight to the adapter listener's
            // onDateSelected.
            case 16: {
                MediaItemHolder holder = (MediaItemHolder) target;
                holder.adapter.listener.onDateSelected(holder.date);
            }
            return;
            // Calendar day cell: the fragment's view model gets a new date only when the tapped
            // day differs from the current selection, compared by epoch day. The cell is tinted in
            // every case.
            case 17: {
                DayCellHolder holder = (DayCellHolder) target;
                app.listeners.MultiViewAdapter adapter = holder.adapter;
                app.ui.list.ActionDispatcher dispatcher = (app.ui.list.ActionDispatcher) adapter.labels;
                LocalDate date = holder.date;
                MeetingFragment meetingFragment = (MeetingFragment) dispatcher.target;
                // postValue queues the update for the main thread, so observers see it after this
                // click returns, not during it.
                if (date.toEpochDay() != meetingFragment.selectedDate.toEpochDay()) {
                    meetingFragment.calendarViewModel.selectedDate.postValue(date);
                }
                int color = ContextCompat.getColor((Context) adapter.context, R.color.yellow_50);
                holder.root.setBackgroundColor(color);
            }
            return;
            // Card-style ad tap, handled the same way as the banner ad: the count request goes out
            // first, then the upper-cased type picks the course screen, browser, full-screen image
            // or generic link.
            case 18: {
                CardItemHolder holder = (CardItemHolder) target;
                int position = holder.getPosition();
                AdsAdapter adapter = holder.adapter;
                ModelAdsItem item = (ModelAdsItem) adapter.items.get(position);
                ActionHandler handler = adapter.listener;
                ApiClient.getUserApi().incrementAdCount(item.getId()).enqueue(new SilentCallback(3));
                switch (item.getType().toUpperCase()) {
                    case "COURSE":
                        if (AppUtils.isNotEmpty(item.getLink())) {
                            Context context = ((HomeFragment) handler.data).context;
                            String link = item.getLink();
                            Intent intent = new Intent(context, CourseDetailsActivity.class);
                            intent.putExtra("series_id", link);
                            intent.putExtra("hide_web_view", false);
                            context.startActivity(intent);
                        }
                        break;
                    case "EXTERNAL":
                        handler.openAdInBrowser(item);
                        break;
                    case "IMAGE":
                        handler.openFullScreenImage(item);
                        break;
                    default:
                        handler.openAdLink(item);
                        break;
                }
            }
            return;
            // Activity chapter row: the item's URL opens in a web view titled Activities, started
            // from the ActivitiesChapterActivity that owns the adapter's callback.
            case 19: {
                NotificationViewHolder holder = (NotificationViewHolder) target;
                MixedItemAdapter adapter = holder.adapter;
                CallbackAdapter callback = (CallbackAdapter) adapter.source;
                ModelActivityChapter item = (ModelActivityChapter) adapter.getCurrentList().get(holder.getPosition());
                ActivitiesChapterActivity mActivity = (ActivitiesChapterActivity) callback.owner;
                Context context = mActivity;
                context.startActivity(AppUtils.createWebViewIntent(context, item.getUrl(), ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Activities", null, false));
            }
            return;
            // Past-paper chapter row: the item's URL is treated as a path under the site's base
            // address, and the joined address opens in a web view titled Test Papers.
            case 20: {
                ChapterViewHolder holder = (ChapterViewHolder) target;
                ChapterListAdapter adapter = holder.adapter;
                ActionDispatcher dispatcher = adapter.host;
                ModelActivityChapter item = (ModelActivityChapter) adapter.getCurrentList().get(holder.getPosition());
                PyqChapterActivity mActivity = (PyqChapterActivity) dispatcher.target;
                Context context = mActivity;
                // base address without its trailing slash
                context.startActivity(AppUtils.createWebViewIntent(context,
                        "https://learn.example/".substring(0, 21) + "/" + item.getUrl(), ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Test Papers", null, true));
            }
            return;
            // Section header tap toggles the nested list between visible and gone and swaps the
            // arrow on the title: up when the list opens, down when it closes.
            case 21: {
                ClickableItemHolder holder = (ClickableItemHolder) target;
                LinearListBinding binding = holder.binding;
                TextView toggle = binding.titleView;
                // Any state other than VISIBLE, including INVISIBLE, counts as closed, so a tap
                // from that state opens the list.
                if (binding.recyclerView.getVisibility() != View.VISIBLE) {
                    toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    binding.recyclerView.setVisibility(View.GONE);
                }
                ChapterListAdapter adapter = holder.adapter;
                ActionDispatcher dispatcher = adapter.host;
                int position = holder.getPosition();
                ModelPyqChapter item = (ModelPyqChapter) adapter.getCurrentList().get(holder.getPosition());
                dispatcher.getClass();
            }
            return;
            // Curriculum row works as a single choice that can be cleared. The previously selected
            // row, if any, is unselected and refreshed; the tapped row then becomes selected,
            // unless it already was, in which case position drops to -1.
            case 22: {
                CommentsHolder holder = (CommentsHolder) target;
                ListSectionAdapter adapter = holder.owner;
                CurriculumHolder context = (CurriculumHolder) adapter.context;
                int index = holder.getPosition();
                // The tapped item comes from the holder's adapter, while the old selection and the
                // refreshes go through activity.adapter, so both must hold the same list.
                ModelStringArray item = (ModelStringArray) adapter.getCurrentList().get(holder.getPosition());
                CurriculumSelectionActivity activity = context.activity;
                if (activity.position >= 0) {
                    ((ModelStringArray) activity.adapter.getCurrentList().get(activity.position)).setSelected(false);
                    activity.adapter.notifyItemChanged(activity.position);
                }
                // Example: with position 2, tapping row 2 unselects it and sets position to -1;
                // tapping row 5 unselects row 2, selects row 5 and sets position to 5.
                item.setSelected(activity.position != index);
                if (activity.position != index) {
                    activity.position = index;
                } else {
                    activity.position = -1;
                }
                activity.adapter.notifyItemChanged(index);
            }
            return;
            // Curriculum string row: a single choice with no clearing. The previous pick is
            // unselected, the tapped row selected and its string stored as curriculumId, and the
            // items for that curriculum are fetched and observed on the activity.
            case 23: {
                TextRowHolder holder = (TextRowHolder) target;
                SelectableStringAdapter adapter = holder.owner;
                if (adapter.pendingIndex >= 0) {
                    ((ModelStringSelected) adapter.getCurrentList().get(adapter.pendingIndex)).isSelected = false;
                    adapter.notifyItemChanged(adapter.pendingIndex);
                }
                // pendingIndex is moved before the new flag is set, so the two notifyItemChanged
                // calls refresh the old row and then the new one. Tapping the selected row again
                // unselects and reselects it, so it ends selected.
                adapter.pendingIndex = holder.getPosition();
                ((ModelStringSelected) adapter.getCurrentList().get(adapter.pendingIndex)).isSelected = true;
                adapter.notifyItemChanged(adapter.pendingIndex);
                int position = holder.getPosition();
                ModelStringSelected item = (ModelStringSelected) adapter.getCurrentList().get(holder.getPosition());
                CurriculumHolder curriculumHolder = adapter.listener;
                curriculumHolder.getClass();
                CurriculumSelectionActivity activity = curriculumHolder.activity;
                activity.curriculumId = item.string;
                // The LiveData from fetchItem is observed with the activity as owner, so its
                // updates stop once the activity is destroyed.
                activity.viewModel.fetchItem(activity, activity.curriculumId).observe(activity, new CurriculumObserver(activity, 1));
            }
            return;
            // String filter row: with highlightSelected on, tapping the current selection resets
            // it to "Show All", tapping another string makes that string the selection, and the
            // listener gets the result. With it off, the tapped string goes to the listener and no
            // selection is kept.
            case 24: {
                UserListViewHolder holder = (UserListViewHolder) target;
                int position = holder.getPosition();
                ContentAdapter2 adapter = holder.adapter;
                boolean type = adapter.highlightSelected;
                StringSelectionListener listener = (StringSelectionListener) adapter.listener;
                if (type) {
                    // Example: with selection "Math", tapping "Math" sends "Show All", while
                    // tapping "Art" stores and sends "Art".
                    if (((String) adapter.items.get(position)).equals((String) adapter.selection)) {
                        adapter.selection = "Show All";
                    } else {
                        adapter.selection = (String) adapter.items.get(position);
                    }
                    adapter.notifyItemChanged(position);
                    listener.onStringSelected((String) adapter.selection);
                } else {
                    listener.onStringSelected((String) adapter.items.get(position));
                }
            }
            return;
            // Partner option row passes the tapped ModelDataResponse to the adapter's handler.
            case 25: {
                PartnerOptionViewHolder holder = (PartnerOptionViewHolder) target;
                ResponseAdapter adapter = holder.adapter;
                UserResponseListener listener = adapter.handler;
                int position = holder.getPosition();
                ModelDataResponse item = (ModelDataResponse) adapter.getCurrentList().get(holder.getPosition());
                listener.onDataResponse(item);
            }
            return;
            // Navigation drawer row: the drawer closes first. An item with a target class then
            // opens that activity, while an item without one is matched by label against the score
            // summary and settings strings; other labels only close the drawer.
            case 26: {
                ItemViewHolder holder = (ItemViewHolder) target;
                int position = holder.getPosition();
                MultiViewAdapter adapter = holder.adapter;
                MainActivityCallbacks activity = (MainActivityCallbacks) adapter.extra;
                int index = holder.getPosition();
                MenuItem2 item = (MenuItem2) ((ArrayList) adapter.items).get(index);
                MainActivity mActivity = activity.activity;
                mActivity.drawerLayout.closeDrawer(8388611);
                if (item.targetClass == null) {
                    // Labels are compared with string resources, so the match follows the current
                    // locale rather than fixed text.
                    if (item.label.equals(mActivity.getString(R.string.title_score_summary))) {
                        mActivity.startActivity(AppUtils.createPerformanceIntent(mActivity));
                    } else if (item.label.equals(mActivity.getString(R.string.title_settings))) {
                        mActivity.startActivity(AppUtils.createWebViewIntent(mActivity, "https://learn.example/user/settings.html",
                                ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Settings", null, true));
                    }
                } else {
                    AppUtils.openActivity(mActivity, item.targetClass);
                }
            }
            return;
            // Holiday row parcels the tapped item under model_holiday for HolidayDetailsActivity;
            // the item must be Parcelable or the cast throws.
            case 27: {
                ListItemHolder holder = (ListItemHolder) target;
                holder.getClass();
                Bundle args = new Bundle();
                ScheduleAdapter adapter = holder.adapter;
                args.putParcelable("model_holiday", (Parcelable) adapter.items.get(holder.getPosition()));
                AppUtils.openActivityWithBundle(adapter.context, HolidayDetailsActivity.class, args);
            }
            return;
            // Notice row: a message chat opens from the LocalContactActivity that hosts the
            // adapter, with the tapped item passed as userInfo.
            case 28: {
                NoticeViewHolder holder = (NoticeViewHolder) target;
                holder.getClass();
                // The JSON round trip below carries over only the fields whose names match
                // ModelMessage's; other ModelMessage fields keep their defaults.
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                ContentAdapter adapter = holder.adapter;
                // This branch indexes by the holder's position field rather than getPosition.
                Object item = ((List) adapter.data).get(holder.position);
                // converts the list entry into a ModelMessage through its JSON form
                bundle.putParcelable("userInfo", (Parcelable) gson.fromJson(gson.toJson(item), ModelMessage.class));
                AppUtils.openMessageChat((LocalContactActivity) adapter.host, bundle);
            }
            return;
            // Any kind outside 0 to 28 lands here: the tapped invitee's userName is passed under
            // userName to SchoolUserDetailsActivity.
            default: {
                InviteeItemHolder holder = (InviteeItemHolder) target;
                holder.getClass();
                Bundle args = new Bundle();
                DashboardAdapter adapter = holder.adapter;
                args.putString("userName", ((ContactInfo) adapter.items.get(holder.getPosition())).userName);
                AppUtils.openActivityWithBundle(adapter.context, SchoolUserDetailsActivity.class, args);
            }
        }
    }
}
