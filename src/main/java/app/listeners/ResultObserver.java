/*
 * Routes each LiveData emission to one screen's update code, chosen by the integer type fixed at
 * construction. The target object is cast to the class that case expects, and the emitted value is
 * cast to the matching model before the case writes views, adapters or fields on that target. Most
 * cases return without change on a null value, while a few still reset loading state. Case 2 saves
 * a meeting and may start a second request whose result goes to a ResultObserver2. Case 23 blocks
 * on a local database lookup before it fills its list. Any type outside 0 to 28 falls to the
 * default branch, which expects a TaskActivity and a Boolean.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.dispatch.ActionDispatcher;
import app.group.ui.WorksheetDetailFragment;
import app.model.ContactInfo;
import app.model.StudentLookupTask;
import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.MediaFiles;
import app.ui.SessionManager;
import app.ui.list.CalendarAdapter;
import app.ui.list.ChapterListAdapter;
import app.ui.list.DashboardAdapter;
import app.ui.list.MultiTypeAdapter;
import app.ui.list.ScheduleAdapter;
import app.player.CallbackAdapter;
import androidx.recyclerview.widget.ListAdapter;
import com.app.iblib.MainApplication;
import com.app.iblib.activity.AbsenceDetailsListActivity;
import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.activity.AttendanceActivity;
import com.app.iblib.activity.CloudStorageActivity;
import com.app.iblib.activity.ContactRequestsActivity;
import com.app.iblib.activity.CourseTestSeriesActivity;
import com.app.iblib.activity.CurriculumSelectionActivity;
import com.app.iblib.activity.EmailUpdateActivity;
import com.app.iblib.activity.HolidaysListActivity;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.MessageFileSharingActivity;
import com.app.iblib.activity.NotificationActivity;
import com.app.iblib.activity.PaymentActivity;
import com.app.iblib.activity.PhoneVerifyActivity;
import com.app.iblib.activity.RegisterReferralActivity;
import com.app.iblib.activity.SchoolPostsListActivity;
import com.app.iblib.activity.SchoolSalesBalanceActivity;
import com.app.iblib.activity.SchoolSalesSearchActivity;
import com.app.iblib.activity.SchoolTransportActivity;
import com.app.iblib.activity.SchoolTransportDetailsActivity;
import com.app.iblib.activity.SchoolUserDetailsActivity;
import com.app.iblib.activity.SchoolUserSummaryActivity;
import com.app.iblib.activity.SchoolUsersListActivity;
import com.app.iblib.activity.StudyTopicDetailsActivity;
import com.app.iblib.activity.StudyWorksheetSummaryActivity;
import com.app.iblib.activity.TaskActivity;
import com.app.iblib.fragment.ExoPlayerFragment;
import com.app.iblib.fragment.SummaryStudentFragment;
import com.app.iblib.fragment.YoutubePlayerFragment;
import com.app.iblib.local_storage.UserRoomDatabase;
import com.app.iblib.model.ModelAbsenceList;
import com.app.iblib.model.ModelCalendarNew;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelPaymentParams;
import com.app.iblib.model.ModelSchoolUserDetails;
import com.app.iblib.model.ModelSchoolUsersList;
import com.app.iblib.model.ModelSchoolUsersSummary;
import com.app.iblib.model.ModelSchoolVehicleDetails;
import com.app.iblib.model.ModelSchoolVehicleStop;
import com.app.iblib.model.ModelTopicDetails;
import com.app.iblib.model.ModelUser;
import com.app.iblib.model.ModelWorksheet;
import com.app.iblib.model.ResponseModel;
import com.app.iblib.repository.ResponseCallback;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.paging.PagingData;

import androidx.core.content.ContextCompat;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

/**
 * Delivers LiveData results to the screen selected by {@code type}.
 */
public final class ResultObserver implements Observer {
    /**
     * Picks the branch in onChanged. Values 0 to 28 each select one screen, and every other value
     * reaches the default TaskActivity branch. The value must agree with the class of target, or
     * the first emission throws ClassCastException.
     */
    public final int type;
    /**
     * The activity, adapter or handler that a case writes into. Its real class depends only on
     * type, so it is held as Object and cast inside each case.
     */
    public final Object target;

    /**
     * Nothing here checks that type and target agree. A mismatch only shows when onChanged first
     * runs.
     */
    public ResultObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * LiveData calls this with each new value on the main thread, so every view update below runs
     * there. Each case casts obj to its own model and ends with return, so cases never fall
     * through into one another.
     */
    @Override
    public final void onChanged(Object obj) {
        // Only case 23 assigns this. It keeps its initial null when the stored-user lookup fails,
        // and that null is what the details adapter then receives.
        List list = null;
        switch (this.type) {
            case 0:
                // Leave summary screen. Both leave strings are read twice: once formatted for the
                // labels, and once parsed for the progress rings.
                ModelAbsenceList absenceList = (ModelAbsenceList) obj;
                AbsenceDetailsListActivity absenceDetailsListActivity = (AbsenceDetailsListActivity) this.target;
                // A null result leaves every view on the screen as it was.
                if (absenceList != null) {
                    ((TextView) absenceDetailsListActivity.binding.personalLeavesText).setText(absenceDetailsListActivity.formatTitleWithSubtitle(absenceList.getPersonal(), "Personal Leaves"));
                    ((TextView) absenceDetailsListActivity.binding.sickLeavesText).setText(absenceDetailsListActivity.formatTitleWithSubtitle(absenceList.getSick(), "Sick Leaves"));
                    // The text is expected as used/total followed by " Days". For example, "2/10
                    // Days" loses the suffix and splits into "2" and "10". A value with no slash
                    // has no index 1, so the parse below throws.
                    String[] personalDays = absenceList.getPersonal().replace(" Days", "").split("/");
                    // Multiplying before dividing keeps small ratios from truncating to 0. For
                    // example, 1 of 3 gives 33, while (1 / 3) * 100 would give 0. Both parts must
                    // be integers, or parsing throws. A total of zero shows no progress.
                    int personalTotal = Integer.parseInt(personalDays[1]);
                    int personalProgress = personalTotal == 0 ? 0 : Integer.parseInt(personalDays[0]) * 100 / personalTotal;
                    // Sick leave follows the same format and the same zero-total rule as personal
                    // leave.
                    String[] sickDays = absenceList.getSick().replace(" Days", "").split("/");
                    int sickTotal = Integer.parseInt(sickDays[1]);
                    int sickProgress = sickTotal == 0 ? 0 : Integer.parseInt(sickDays[0]) * 100 / sickTotal;
                    ((CircularProgressIndicator) absenceDetailsListActivity.binding.personalLeavesProgress).setProgress(personalProgress);
                    ((CircularProgressIndicator) absenceDetailsListActivity.binding.sickLeavesProgress).setProgress(sickProgress);
                    // The adapter's item list is replaced outright. notifyDataSetChanged then
                    // redraws every row, since no diff is computed.
                    DashboardAdapter absenceListAdapter = absenceDetailsListActivity.adapter;
                    absenceListAdapter.items = absenceList.getModelAbsenceList();
                    absenceListAdapter.notifyDataSetChanged();
                }
                return;
            // The target is a ListAdapter. submitList diffs the new list against the old one in
            // the background, and a null list clears it. Case 17 does the same thing.
            case 1:
                ((ListAdapter) this.target).submitList((List) obj);
                return;
            case 2:
                // Result of saving a meeting. A null meeting leaves the screen open and shows no
                // message.
                ModelMeeting modelMeeting = (ModelMeeting) obj;
                AddMeetingActivity addMeetingActivity = (AddMeetingActivity) this.target;
                if (modelMeeting != null) {
                    // Used as the Context for the toasts and for the follow-up request callback.
                    AddMeetingActivity meetingContext = addMeetingActivity.activity;
                    // When participants were picked, a second request stores them. The activity is
                    // not finished here: the outcome of that request is delivered to a
                    // ResultObserver2 that carries the saved meeting.
                    if (!addMeetingActivity.contacts.isEmpty()) {
                        com.google.gson.JsonArray participants = new com.google.gson.JsonArray();
                        // Each contact becomes one object whose only property "data" holds the
                        // contact name. Two contacts therefore produce an array of two such
                        // objects, in list order.
                        for (ModelContact contact : (ArrayList<ModelContact>) addMeetingActivity.contacts) {
                            com.google.gson.JsonObject participant = new com.google.gson.JsonObject();
                            participant.addProperty("data", contact.getContactName());
                            participants.add(participant);
                        }
                        // A fresh LiveData per save means the observer below only ever sees this
                        // one response.
                        MutableLiveData liveData = new MutableLiveData();
                        ApiClient.getSessionApi().updateMeetingMembers(modelMeeting.getId(), participants).enqueue(new ResponseCallback(liveData, meetingContext, 1));
                        // The observer is bound to the activity's lifecycle, so it stops receiving
                        // once the activity is destroyed.
                        liveData.observe(addMeetingActivity, new ResultObserver2(addMeetingActivity, 2, modelMeeting));
                    } else {
                        // The message depends on whether the meeting the activity already held has
                        // the same id as the one returned. A new meeting has a null id there, so
                        // it always gets the "created" message.
                        if (addMeetingActivity.meeting.getId() != null && addMeetingActivity.meeting.getId().equals(modelMeeting.getId())) {
                            Toast.makeText(meetingContext, "Event Updated Successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(meetingContext, "Event Created Successfully", Toast.LENGTH_SHORT).show();
                        }
                        // The activity closes only on this path, where no participant update is
                        // pending.
                        addMeetingActivity.finish();
                    }
                }
                return;
            case 3:
                ((AddParticipantsActivity) this.target).updateContacts((List) obj);
                return;
            case 4:
                ((AddParticipantsActivity) ((ActionHandler) this.target).data).updateContacts((List) obj);
                return;
            case 5:
                // Calendar days for the attendance screen. A null list leaves the screen
                // unchanged.
                ArrayList calendarItems = (ArrayList) obj;
                AttendanceActivity attendanceActivity = (AttendanceActivity) this.target;
                if (calendarItems != null) {
                    // Stored on the activity because both loops below read the days back through
                    // names.
                    attendanceActivity.names = calendarItems;
                    CalendarAdapter calendarAdapter = attendanceActivity.attendanceAdapter;
                    LocalDate selectedDate = attendanceActivity.selectedDate;
                    calendarAdapter.items = calendarItems;
                    // The adapter gets the month to lay out together with its days, so the grid
                    // and the items stay consistent.
                    calendarAdapter.month = selectedDate;
                    calendarAdapter.notifyDataSetChanged();
                    // Collects one line per holiday to show in the summary text.
                    ArrayList holidays = new ArrayList<>();
                    for (ModelCalendarNew calendarNew : (ArrayList<ModelCalendarNew>) attendanceActivity.names) {
                        // A day counts only if it is flagged "1", has a holiday detail, is not of
                        // type "Weekly", and falls in the selected month. Only the month number is
                        // compared, not the year.
                        if (calendarNew.getIsHoliday().equalsIgnoreCase("1") && calendarNew.getHolidayDetail() != null
                                && !calendarNew.getHolidayType().equalsIgnoreCase("Weekly") && attendanceActivity.selectedDate.getMonthValue()
                                == AppUtils.parseToLocalZone(calendarNew.getDate(), "yyyy-MM-dd").getMonthValue()) {
                            // Each line reads as the holiday detail, a comma, and the date
                            // reformatted from yyyy-MM-dd to dd MMM.
                            holidays.add(calendarNew.getHolidayDetail() + ", "
                                    + AppUtils.convertDateTimeZone(calendarNew.getDate(), "yyyy-MM-dd", "dd MMM"));
                        }
                    }
                    // buildNameList joins the collected lines. A month with no matching holidays
                    // shows "-".
                    if (holidays.size() > 0) {
                        attendanceActivity.summaryText.setText(attendanceActivity.buildNameList(holidays));
                    } else {
                        attendanceActivity.summaryText.setText("-");
                    }
                    // Collects one line per absence in the selected month for the absence text.
                    ArrayList absences = new ArrayList<>();
                    for (ModelCalendarNew calendarNew : (ArrayList<ModelCalendarNew>) attendanceActivity.names) {
                        // A day counts if it is flagged "1" as an absence, has an absence type,
                        // and has the same month number as selectedDate.
                        if (calendarNew.getIsAbsence().equalsIgnoreCase("1") && calendarNew.getAbsenceType() != null
                                && attendanceActivity.selectedDate.getMonthValue()
                                == AppUtils.parseToLocalZone(calendarNew.getDate(), "yyyy-MM-dd").getMonthValue()) {
                            // The type is lower-cased and then passed through AppUtils.capitalize.
                            // " Leave, " follows, then the dd MMM date, then the absence status in
                            // parentheses.
                            absences.add(AppUtils.capitalize(calendarNew.getAbsenceType().toLowerCase()) + " Leave, "
                                    + AppUtils.convertDateTimeZone(calendarNew.getDate(), "yyyy-MM-dd", "dd MMM") + " ("
                                    + calendarNew.getAbsenceStatus() + ")");
                        }
                    }
                    if (absences.size() > 0) {
                        ((TextView) attendanceActivity.binding.absenceText).setText(attendanceActivity.buildNameList(absences));
                    } else {
                        ((TextView) attendanceActivity.binding.absenceText).setText("-");
                    }
                }
                return;
            case 6:
                List storageItems = (List) obj;
                // Folder contents for the cloud storage screen. A null list is passed to the
                // adapter as well.
                CloudStorageActivity cloudStorageActivity = (CloudStorageActivity) this.target;
                cloudStorageActivity.adapter.submitList(storageItems);
                // postValue hands the value to the main thread later, so the loading flag clears
                // after this call returns. The setValue below takes effect immediately.
                cloudStorageActivity.cloudViewModel.loading.postValue(Boolean.FALSE);
                // The folder that was tapped is open now, so rows take taps again.
                cloudStorageActivity.isProcessing.setValue(false);
                return;
            case 7:
                // Pending contact requests. Their count becomes a badge on the first tab.
                List requests = (List) obj;
                ContactRequestsActivity contactRequestsActivity = (ContactRequestsActivity) this.target;
                if (requests != null) {
                    TabLayout.Tab tabItem = contactRequestsActivity.tabLayout.getTabAt(0);
                    // Fails right here with a NullPointerException if the tab layout has no tab at
                    // index 0, rather than later inside the badge calls.
                    Objects.requireNonNull(tabItem);
                    BadgeDrawable badgeBuilder = tabItem.getOrCreateBadge();
                    ContactRequestsActivity requestsContext = contactRequestsActivity.activity;
                    // Both colours are resolved from resources against the activity.
                    badgeBuilder.setBackgroundColor(ContextCompat.getColor(requestsContext, 2131099692));
                    badgeBuilder.setBadgeTextColor(ContextCompat.getColor(requestsContext, 2131099733));
                    // An empty list still sets the number and makes the badge visible.
                    badgeBuilder.setNumber(requests.size());
                    // The offset is given in dp and converted to pixels by AppUtils.dpToPx.
                    badgeBuilder.setVerticalOffset(AppUtils.dpToPx(-4));
                    badgeBuilder.setVisible(true);
                }
                return;
            case 8:
                PagingData testSeriesData = (PagingData) obj;
                CourseTestSeriesActivity courseTestSeriesActivity = (CourseTestSeriesActivity) this.target;
                // Paged test series. Passing the activity lifecycle ties the paging work to the
                // screen, so it stops when the screen is destroyed. Cases 13, 20 and 21 follow the
                // same pattern.
                courseTestSeriesActivity.adapter.submitData(courseTestSeriesActivity.getLifecycle(), testSeriesData);
                return;
            case 9:
                // Result of the email update request during sign-up.
                ResponseModel emailResponse = (ResponseModel) obj;
                EmailUpdateActivity emailUpdateActivity = (EmailUpdateActivity) this.target;
                if (emailResponse != null) {
                    // Success opens curriculum selection with is_registration set to true. The
                    // button and progress bar below are reset whether the request succeeded,
                    // failed or returned null.
                    if (emailResponse.getSuccess()) {
                        Bundle emailBundle = new Bundle();
                        emailBundle.putBoolean("is_registration", true);
                        AppUtils.openActivityWithBundle(emailUpdateActivity, CurriculumSelectionActivity.class, emailBundle);
                    }
                }
                ((Button) emailUpdateActivity.binding.submitButton).setVisibility(0);
                ((ProgressBar) emailUpdateActivity.binding.progressBar).setVisibility(8);
                return;
            case 10:
                List holidayItems = (List) obj;
                // Holiday list. The adapter's items are replaced whole and every row is redrawn.
                ScheduleAdapter holidayAdapter = ((HolidaysListActivity) this.target).adapter;
                holidayAdapter.items = holidayItems;
                holidayAdapter.notifyDataSetChanged();
                return;
            case 11:
                ModelUser modelUser = (ModelUser) obj;
                LoginActivity loginActivity = (LoginActivity) this.target;
                // The session is saved before MainActivity opens, so the session exists before the
                // main screen starts. A null user just stops the loading indicator.
                if (modelUser != null) {
                    MainApplication.instance.saveSession(modelUser);
                    AppUtils.openActivityClearTop(loginActivity.self, MainActivity.class);
                }
                loginActivity.showLoading(false);
                return;
            case 12:
                ResponseModel responseModel = (ResponseModel) obj;
                // The target is an ActionDispatcher whose own target is the meeting details
                // screen. responseModel is read without a null check.
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.target;
                if (responseModel.getSuccess()) {
                    ((MeetingDetailsActivity) actionDispatcher.target).loadMeetingDetails();
                }
                return;
            case 13:
                PagingData fileData = (PagingData) obj;
                MessageFileSharingActivity messageFileSharingActivity = (MessageFileSharingActivity) this.target;
                messageFileSharingActivity.fileLoader.submitData(messageFileSharingActivity.getLifecycle(), fileData);
                return;
            case 14:
                List notifications = (List) obj;
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                // The notification adapter keeps its rows in its tasks field. That field is
                // replaced and every row is redrawn.
                if (notifications != null) {
                    MultiTypeAdapter notificationAdapter = notificationActivity.notificationAdapter;
                    notificationAdapter.tasks = notifications;
                    notificationAdapter.notifyDataSetChanged();
                }
                return;
            case 15:
                // Payment parameters. They are kept on the activity first, and the later reads go
                // through that stored copy.
                ModelPaymentParams modelPaymentParams = (ModelPaymentParams) obj;
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                // Amount texts carry the currency sign. The UPI option is enabled only when UPI
                // details are present, and the gateway option follows isPaymentGateway.
                if (modelPaymentParams != null) {
                    paymentActivity.paymentParams = modelPaymentParams;
                    ((TextView) paymentActivity.binding.amountText).setText("\u20b9 " + modelPaymentParams.getAm());
                    ((TextView) paymentActivity.binding.payAmountText).setText("Pay \u20b9 " + paymentActivity.paymentParams.getAm());
                    ((TextView) paymentActivity.binding.amountInWordsText).setText("(" + paymentActivity.paymentParams.getAmInWords().trim() + ")");
                    ((TextInputEditText) paymentActivity.binding.transactionNoteInput).setText(paymentActivity.paymentParams.getTn());
                    // The wallet checkbox is enabled only when a wallet exists and holds more than
                    // zero points. A missing wallet disables it and leaves the points texts as
                    // they were.
                    if (paymentActivity.paymentParams.getWallet() != null) {
                        ((CheckBox) paymentActivity.binding.walletCheckBox).setEnabled(paymentActivity.paymentParams.getWallet().getPoints().intValue() > 0);
                        ((TextView) paymentActivity.binding.walletPointsText)
                                .setText(String.format("%d Points", paymentActivity.paymentParams.getWallet().getPoints()));
                        ((TextView) paymentActivity.binding.walletValueText).setText("Equivalent to \u20b9 " + paymentActivity.paymentParams.getWallet().getAm());
                    } else {
                        ((CheckBox) paymentActivity.binding.walletCheckBox).setEnabled(false);
                    }
                    ((RadioButton) paymentActivity.binding.upiRadio).setEnabled(paymentActivity.paymentParams.getUpi() != null);
                    ((RadioButton) paymentActivity.binding.gatewayRadio).setEnabled(paymentActivity.paymentParams.isPaymentGateway());
                }
                return;
            case 16:
                // Result of asking for an OTP.
                ResponseModel phoneResponse = (ResponseModel) obj;
                PhoneVerifyActivity phoneVerifyActivity = (PhoneVerifyActivity) this.target;
                if (phoneResponse != null) {
                    if (phoneResponse.getSuccess()) {
                        // On success the flag records that an OTP was requested. The submit label
                        // changes, the OTP field appears and gets keyboard focus, and the resend
                        // countdown begins.
                        phoneVerifyActivity.otpRequested = true;
                        ((Button) phoneVerifyActivity.binding.submitButton).setText(2132017887);
                        ((TextInputLayout) phoneVerifyActivity.binding.otpLayout).setVisibility(0);
                        phoneVerifyActivity.showSoftKeyboard((TextInputEditText) phoneVerifyActivity.binding.otpInput);
                        TextView resendText = (TextView) phoneVerifyActivity.binding.resendText;
                        resendText.setVisibility(0);
                        // The label is set before the timer starts, so it reads 01:00 right away.
                        // The timer is given this same TextView.
                        resendText.setText("Re-Send OTP in 01:00");
                        new OtpResendTimer(phoneVerifyActivity, resendText).start();
                    }
                }
                // Loading ends whether the request succeeded, failed or returned null.
                phoneVerifyActivity.setLoading(false);
                return;
            case 17:
                ((ListAdapter) this.target).submitList((List) obj);
                return;
            case 18:
                // Referral step of sign-up. Success opens the email update screen with
                // is_registration set to true, and that screen's success in case 9 then opens
                // curriculum selection.
                ResponseModel referralResponse = (ResponseModel) obj;
                RegisterReferralActivity registerReferralActivity = (RegisterReferralActivity) this.target;
                if (referralResponse != null) {
                    if (referralResponse.getSuccess()) {
                        Bundle referralBundle = new Bundle();
                        referralBundle.putBoolean("is_registration", true);
                        AppUtils.openActivityWithBundle(registerReferralActivity, EmailUpdateActivity.class, referralBundle);
                    }
                }
                ((Button) registerReferralActivity.binding.submitButton).setVisibility(0);
                ((ProgressBar) registerReferralActivity.binding.progressBar).setVisibility(8);
                return;
            case 19:
                List posts = (List) obj;
                SchoolPostsListActivity schoolPostsListActivity = (SchoolPostsListActivity) this.target;
                // A null or empty list is ignored, so the posts already on screen stay. The
                // activity keeps its own reference in items.
                if (posts != null && !posts.isEmpty()) {
                    schoolPostsListActivity.items = posts;
                    schoolPostsListActivity.postsAdapter.submitList(posts);
                }
                return;
            case 20:
                PagingData balanceData = (PagingData) obj;
                SchoolSalesBalanceActivity schoolSalesBalanceActivity = (SchoolSalesBalanceActivity) this.target;
                schoolSalesBalanceActivity.salesAdapter.submitData(schoolSalesBalanceActivity.getLifecycle(), balanceData);
                return;
            case 21:
                PagingData searchData = (PagingData) obj;
                SchoolSalesSearchActivity schoolSalesSearchActivity = (SchoolSalesSearchActivity) this.target;
                schoolSalesSearchActivity.salesAdapter.submitData(schoolSalesSearchActivity.getLifecycle(), searchData);
                return;
            case 22:
                List vehicles = (List) obj;
                SchoolTransportActivity schoolTransportActivity = (SchoolTransportActivity) this.target;
                // As with posts, a null or empty vehicle list leaves the current rows in place.
                if (vehicles != null && !vehicles.isEmpty()) {
                    schoolTransportActivity.transportAdapter.submitList(vehicles);
                }
                return;
            case 23:
                // Vehicle details. This case fills the name, the image, the student list, the
                // driver and helper cards, and the formatted list of stops.
                ModelSchoolVehicleDetails modelSchoolVehicleDetails = (ModelSchoolVehicleDetails) obj;
                SchoolTransportDetailsActivity schoolTransportDetailsActivity = (SchoolTransportDetailsActivity) this.target;
                if (modelSchoolVehicleDetails != null) {
                    schoolTransportDetailsActivity.vehicleDetails = modelSchoolVehicleDetails;
                    schoolTransportDetailsActivity.binding.vehicleNameText.setText(modelSchoolVehicleDetails.getVehicle().getVehicleName());
                    ((ImageRequestManager) com.bumptech.glide.Glide.with(schoolTransportDetailsActivity.activity)).load(schoolTransportDetailsActivity.vehicleDetails.getVehicle().getVehicleImage())
                            .placeholder(2131231250).error(2131231249).circleCrop().into((ImageView) schoolTransportDetailsActivity.binding.vehicleImage);
                    // The list is changed further down through this reference, when students
                    // already found locally are removed from it.
                    List<String> students = schoolTransportDetailsActivity.vehicleDetails.getStudents();
                    ActionHandler databaseHandler = MainApplication.initTask;
                    StudentLookupTask lookupTask = new StudentLookupTask(databaseHandler, 1, students);
                    List storedUsers;
                    try {
                        // get blocks the calling thread until the lookup finishes on the database
                        // executor. Either exception leaves storedUsers null.
                        storedUsers = (List) UserRoomDatabase.DATABASE_WRITE_EXECUTOR.submit(lookupTask).get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        storedUsers = null;
                    }
                    // Students missing from the local database get placeholder entries
                    if (storedUsers == null || students.size() != storedUsers.size()) {
                        // Equal sizes mean every student was found, and the stored list is used as
                        // is. Otherwise, with 5 students and 3 found, the 3 found names are
                        // removed, leaving 2, and one fetched entry is appended for each, giving 5
                        // rows.
                        if (storedUsers != null) {
                            for (ContactInfo storedUser : (List<ContactInfo>) storedUsers) {
                                // remove takes out only the first matching name for each stored
                                // user.
                                students.remove(storedUser.userName);
                            }
                            for (String student : students) {
                                storedUsers.add(AppUtils.fetchUser(student, true));
                            }
                            list = storedUsers;
                        }
                    } else {
                        list = storedUsers;
                    }
                    // Receives the merged list. It is null if the lookup threw.
                    schoolTransportDetailsActivity.detailsAdapter.items = list;
                    schoolTransportDetailsActivity.detailsAdapter.notifyDataSetChanged();
                    // The driver card is shown only when a driver name is present. The name gets
                    // the " (Driver)" suffix, and the photo loads through listener index 0. The
                    // helper block below does the same with index 1.
                    if (AppUtils.isNotEmpty(schoolTransportDetailsActivity.vehicleDetails.getVehicle().getDriverName())) {
                        ContactInfo driver = AppUtils.fetchUser(schoolTransportDetailsActivity.vehicleDetails.getVehicle().getDriverName(), false);
                        schoolTransportDetailsActivity.binding.driverNameText.setText(driver.getDisplayName().concat(" (Driver)"));
                        schoolTransportDetailsActivity.binding.driverNumberText.setText(schoolTransportDetailsActivity.vehicleDetails.getVehicle().getDriverNumber());
                        MediaFiles.loadImage(new SchoolTransportDetailsListener(schoolTransportDetailsActivity, 0), schoolTransportDetailsActivity.activity, MediaFiles.profileFolder, driver.imagePath);
                        ((MaterialCardView) schoolTransportDetailsActivity.binding.driverCard).setVisibility(0);
                    } else {
                        ((MaterialCardView) schoolTransportDetailsActivity.binding.driverCard).setVisibility(8);
                    }
                    if (AppUtils.isNotEmpty(schoolTransportDetailsActivity.vehicleDetails.getVehicle().getHelperName())) {
                        ContactInfo helper = AppUtils.fetchUser(schoolTransportDetailsActivity.vehicleDetails.getVehicle().getHelperName(), false);
                        schoolTransportDetailsActivity.binding.helperNameText.setText(helper.getDisplayName().concat(" (Helper/Conductor)"));
                        schoolTransportDetailsActivity.binding.helperNumberText.setText(schoolTransportDetailsActivity.vehicleDetails.getVehicle().getHelperNumber());
                        MediaFiles.loadImage(new SchoolTransportDetailsListener(schoolTransportDetailsActivity, 1), schoolTransportDetailsActivity.activity, MediaFiles.profileFolder, helper.imagePath);
                        ((MaterialCardView) schoolTransportDetailsActivity.binding.helperCard).setVisibility(0);
                    } else {
                        ((MaterialCardView) schoolTransportDetailsActivity.binding.helperCard).setVisibility(8);
                    }
                    schoolTransportDetailsActivity.binding.routeNameText.setText(schoolTransportDetailsActivity.vehicleDetails.getVehicle().getRouteName());
                    // Each label uses the loop index as its number, starting at 0. The first stop
                    // therefore reads "Stop No. 0 (name)".
                    ArrayList stopNames = new ArrayList<>();
                    List stops = schoolTransportDetailsActivity.vehicleDetails.getStops();
                    for (int i = 0; i < stops.size(); i++) {
                        stopNames.add("Stop No. " + i + " (" + ((ModelSchoolVehicleStop) stops.get(i)).getStopName()
                                + ")");
                    }
                    TextView stopsText = schoolTransportDetailsActivity.binding.stopsText;
                    SpannableStringBuilder stopsBuilder = new SpannableStringBuilder("");
                    for (int j = 0; j < stopNames.size(); j++) {
                        // Three leading spaces: the span below replaces the first one with an
                        // icon, and the other two give it room.
                        String line = "   " + (String) stopNames.get(j);
                        // A blank line separates the stops. The last stop gets no trailing
                        // newlines.
                        String text = line.concat(j < stopNames.size() - 1 ? "\n\n" : "");
                        SpannableString spannable = new SpannableString(text);
                        // mutate gives each span its own drawable state, so setting bounds on one
                        // copy does not change the others.
                        Drawable drawable = ContextCompat.getDrawable(schoolTransportDetailsActivity.activity, 2131231092).mutate();
                        // Each icon is 16 dp square, converted to pixels.
                        drawable.setBounds(0, 0, AppUtils.dpToPx(16), AppUtils.dpToPx(16));
                        spannable.setSpan(new ImageSpan(drawable, 0), 0, 1, 17);
                        // Trace for "   Stop No. 0 (Gate)": the open parenthesis sits at index 14,
                        // so the first style covers indices 2 to 14 and the next covers 14 to 20.
                        // The appended newlines get no style.
                        spannable.setSpan(new StyleSpan(0), 2, line.indexOf("("), 17);
                        // Positions come from line, not text, so the span stops before any
                        // trailing newlines.
                        spannable.setSpan(new StyleSpan(1), line.indexOf("("), line.length(), 17);
                        stopsBuilder.append(spannable);
                    }
                    stopsText.setText(stopsBuilder);
                }
                return;
            case 24:
                // User details. A null result leaves the screen as it was.
                ModelSchoolUserDetails modelSchoolUserDetails = (ModelSchoolUserDetails) obj;
                SchoolUserDetailsActivity schoolUserDetailsActivity = (SchoolUserDetailsActivity) this.target;
                if (modelSchoolUserDetails != null) {
                    schoolUserDetailsActivity.userDetails = modelSchoolUserDetails;
                    // The activity keeps one StudentDetailsFragment. It is created on the first
                    // result, and later results only give it the new student before it is placed
                    // again.
                    if (schoolUserDetailsActivity.listener == null) {
                        schoolUserDetailsActivity.listener = new StudentDetailsFragment();
                        schoolUserDetailsActivity.listener.student = modelSchoolUserDetails;
                    } else {
                        schoolUserDetailsActivity.listener.student = modelSchoolUserDetails;
                    }
                    FragmentManager supportFragmentManager = schoolUserDetailsActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // The fragment goes into the container whose id is the scroll view's. commit
                    // schedules the change rather than running it at once.
                    transaction.replace(schoolUserDetailsActivity.binding.scrollView.getId(), schoolUserDetailsActivity.listener, null);
                    transaction.commit();
                    ContactInfo userInfo = AppUtils.fetchUser(schoolUserDetailsActivity.userDetails.getLoginName(), false);
                    // The profile image loads only when the login name resolves to a local
                    // contact. The callback adapter carries the activity.
                    if (userInfo != null) {
                        MediaFiles.loadImage(new CallbackAdapter(23, schoolUserDetailsActivity), schoolUserDetailsActivity.activity, MediaFiles.profileFolder, userInfo.imagePath);
                    }
                }
                return;
            case 25:
                ModelSchoolUsersSummary modelSchoolUsersSummary = (ModelSchoolUsersSummary) obj;
                SchoolUserSummaryActivity schoolUserSummaryActivity = (SchoolUserSummaryActivity) this.target;
                if (modelSchoolUsersSummary != null) {
                    // Both header texts are built from the numeric counts, turned into strings,
                    // and a fixed title.
                    SpannableString totalText = SchoolUserSummaryActivity.buildStyledTitle(modelSchoolUsersSummary.getTotal().toString(),
                            "Total Users");
                    SpannableString activeText = SchoolUserSummaryActivity.buildStyledTitle(modelSchoolUsersSummary.getActive().toString(),
                            "Total Active Users");
                    schoolUserSummaryActivity.binding.titleView.setText(totalText);
                    schoolUserSummaryActivity.binding.subtitleView.setText(activeText);
                    // A null or empty data list leaves the previous rows in place.
                    if (modelSchoolUsersSummary.getData() != null && !modelSchoolUsersSummary.getData().isEmpty()) {
                        schoolUserSummaryActivity.adapter.items = modelSchoolUsersSummary.getData();
                        schoolUserSummaryActivity.adapter.notifyDataSetChanged();
                    }
                }
                return;
            case 26:
                ModelSchoolUsersList modelSchoolUsersList = (ModelSchoolUsersList) obj;
                SchoolUsersListActivity schoolUsersListActivity = (SchoolUsersListActivity) this.target;
                if (modelSchoolUsersList != null) {
                    SpannableString totalUsersText = SchoolUsersListActivity.buildStyledTitle(modelSchoolUsersList.getTotal().toString(), "Total Users");
                    SpannableString activeUsersText = SchoolUsersListActivity.buildStyledTitle(modelSchoolUsersList.getActive().toString(),
                            "Total Active Users");
                    ((TextView) schoolUsersListActivity.binding.totalUsersText).setText(totalUsersText);
                    ((TextView) schoolUsersListActivity.binding.activeUsersText).setText(activeUsersText);
                    // Same rule as the summary screen, but the rows go through submitList so they
                    // are diffed.
                    if (modelSchoolUsersList.getData() != null && !modelSchoolUsersList.getData().isEmpty()) {
                        List<ModelSchoolUsersList.ModelData> data = modelSchoolUsersList.getData();
                        schoolUsersListActivity.adapter.submitList(data);
                    }
                }
                return;
            case 27:
                ModelTopicDetails modelTopicDetails = (ModelTopicDetails) obj;
                StudyTopicDetailsActivity studyTopicDetailsActivity = (StudyTopicDetailsActivity) this.target;
                // Read before the null check because the failure toast below needs it as its
                // Context.
                StudyTopicDetailsActivity hostActivity = studyTopicDetailsActivity.hostActivity;
                if (modelTopicDetails != null) {
                    studyTopicDetailsActivity.topicDetails = modelTopicDetails;
                    studyTopicDetailsActivity.actionBar.setTitle(modelTopicDetails.getTopic());
                    List<ModelWorksheet> worksheets = studyTopicDetailsActivity.topicDetails.getWorksheets();
                    // Assigned even when null, so topicItems always matches the latest result.
                    studyTopicDetailsActivity.topicItems = worksheets;
                    if (worksheets != null && !worksheets.isEmpty()) {
                        app.ui.list.MultiViewAdapter worksheetAdapter = studyTopicDetailsActivity.adapter;
                        worksheetAdapter.items = studyTopicDetailsActivity.topicItems;
                        worksheetAdapter.notifyDataSetChanged();
                        // After the full list is shown, the selection is reset to only the first
                        // worksheet. The same adapter is then switched to that selection, so the
                        // screen ends up listing one worksheet.
                        ArrayList selectedItems = studyTopicDetailsActivity.selectedItems;
                        if (!studyTopicDetailsActivity.topicItems.isEmpty()) {
                            selectedItems.clear();
                            selectedItems.add((ModelWorksheet) studyTopicDetailsActivity.topicItems.get(0));
                        }
                        app.ui.list.MultiViewAdapter selectedAdapter = studyTopicDetailsActivity.adapter;
                        selectedAdapter.items = selectedItems;
                        selectedAdapter.notifyDataSetChanged();
                        // The expand icon appears only when more worksheets exist than the one
                        // shown.
                        if (studyTopicDetailsActivity.topicItems.size() > 1) {
                            ((ImageView) studyTopicDetailsActivity.binding.expandIcon).setImageDrawable(ContextCompat.getDrawable(hostActivity, 2131231105));
                            ((ImageView) studyTopicDetailsActivity.binding.expandIcon).setVisibility(0);
                        } else {
                            ((ImageView) studyTopicDetailsActivity.binding.expandIcon).setVisibility(8);
                        }
                        ((ConstraintLayout) studyTopicDetailsActivity.binding.worksheetLayout).setVisibility(0);
                    } else {
                        ((ConstraintLayout) studyTopicDetailsActivity.binding.worksheetLayout).setVisibility(8);
                    }
                    // Only the first video link is used. A null or empty first link leaves the
                    // video area as it was, and no links at all hides it.
                    if (studyTopicDetailsActivity.topicDetails.getVideoLinks() != null && !studyTopicDetailsActivity.topicDetails.getVideoLinks().isEmpty()) {
                        String str = (String) studyTopicDetailsActivity.topicDetails.getVideoLinks().get(0);
                        if (str != null && !str.isEmpty()) {
                            String videoId = SessionManager.extractVideoId(str);
                            // An id that is non-empty and not just the bare scheme "http" or
                            // "https" goes to the YouTube player. Anything else is played by the
                            // ExoPlayer fragment with the raw link.
                            if (AppUtils.isNotEmpty(videoId) && !videoId.equals("http") && !videoId.equals("https")) {
                                FragmentManager supportFragmentManager2 = studyTopicDetailsActivity.getSupportFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                                Fragment youtubePlayerFragment = new YoutubePlayerFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("video_url", str);
                                youtubePlayerFragment.setArguments(bundle);
                                // The YouTube fragment goes into its own container. The ExoPlayer
                                // branch uses a different container, and each branch hides the
                                // container it does not use.
                                transaction2.replace(2131363549, youtubePlayerFragment, null);
                                transaction2.commit();
                                ((FragmentContainerView) studyTopicDetailsActivity.binding.exoPlayerContainer).setVisibility(8);
                                ((FragmentContainerView) studyTopicDetailsActivity.binding.youtubeContainer).setVisibility(0);
                                ((ImageView) studyTopicDetailsActivity.binding.youtubeButton).setVisibility(0);
                            } else {
                                FragmentManager supportFragmentManager3 = studyTopicDetailsActivity.getSupportFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction3 = supportFragmentManager3.beginTransaction();
                                ExoPlayerFragment exoPlayerFragment = new ExoPlayerFragment(0);
                                // The player gets the raw link, not an extracted id.
                                exoPlayerFragment.videoUrl = str;
                                transaction3.replace(2131363548, exoPlayerFragment, null);
                                transaction3.commit();
                                ((FragmentContainerView) studyTopicDetailsActivity.binding.exoPlayerContainer).setVisibility(0);
                                ((FragmentContainerView) studyTopicDetailsActivity.binding.youtubeContainer).setVisibility(8);
                                ((ImageView) studyTopicDetailsActivity.binding.youtubeButton).setVisibility(8);
                            }
                        }
                    } else {
                        ((LinearLayout) studyTopicDetailsActivity.binding.videoLayout).setVisibility(8);
                    }
                } else {
                    // A null result means the screen has nothing to show, so it reports this and
                    // closes.
                    Toast.makeText(hostActivity, "Unable to Get Topic Details, Please Try Again Later", Toast.LENGTH_SHORT).show();
                    studyTopicDetailsActivity.finish();
                }
                return;
            case 28:
                // Worksheet summary. A null result leaves the screen unchanged.
                ModelWorksheet modelWorksheet = (ModelWorksheet) obj;
                StudyWorksheetSummaryActivity studyWorksheetSummaryActivity = (StudyWorksheetSummaryActivity) this.target;
                if (modelWorksheet != null) {
                    studyWorksheetSummaryActivity.worksheet = modelWorksheet;
                    // The literal comes first in the comparison, so a null type gives the
                    // "Worksheet Summary" title instead of throwing.
                    if ("TestPaper".equals(modelWorksheet.getType())) {
                        studyWorksheetSummaryActivity.actionBar.setTitle("Test Paper Summary");
                    } else {
                        studyWorksheetSummaryActivity.actionBar.setTitle("Worksheet Summary");
                    }
                    // An isAdmin value of "1" shows the detail fragment, which also receives
                    // worksheetId. Every other value, null included, shows the student summary.
                    // Both go into the same container, so only one is present at a time.
                    if ("1".equals(studyWorksheetSummaryActivity.worksheet.getIsAdmin())) {
                        FragmentManager supportFragmentManager4 = studyWorksheetSummaryActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction4 = supportFragmentManager4.beginTransaction();
                        transaction4.replace(2131362341, new WorksheetDetailFragment(studyWorksheetSummaryActivity.worksheet, studyWorksheetSummaryActivity.worksheetId), null);
                        transaction4.commit();
                    } else {
                        FragmentManager supportFragmentManager5 = studyWorksheetSummaryActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction5 = supportFragmentManager5.beginTransaction();
                        SummaryStudentFragment summaryStudentFragment = new SummaryStudentFragment(0);
                        summaryStudentFragment.worksheet = studyWorksheetSummaryActivity.worksheet;
                        transaction5.replace(2131362341, summaryStudentFragment, null);
                        transaction5.commit();
                    }
                    // The cover image path is appended to a fixed base address and loaded with
                    // automatic disk caching.
                    ImageRequestManager requestManager = (ImageRequestManager) com.bumptech.glide.Glide.with(studyWorksheetSummaryActivity);
                    requestManager.load("https://www.school-library.example/" + studyWorksheetSummaryActivity.worksheet.getCoverImage()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                            .into((ImageView) studyWorksheetSummaryActivity.binding.coverImage);
                    ((TextView) studyWorksheetSummaryActivity.binding.marksText).setText(String.valueOf(studyWorksheetSummaryActivity.worksheet.getMarks()));
                    ((TextView) studyWorksheetSummaryActivity.binding.durationText).setText(String.valueOf(studyWorksheetSummaryActivity.worksheet.getDuration()));
                    ((TextView) studyWorksheetSummaryActivity.binding.questionsText).setText(String.valueOf(studyWorksheetSummaryActivity.worksheet.getQuestions()));
                }
                return;
            default:
                // Reached for every type outside 0 to 28. obj must be a non-null Boolean, since
                // unboxing a null throws NullPointerException.
                Boolean bool = (Boolean) obj;
                TaskActivity taskActivity = (TaskActivity) this.target;
                // The button label is chosen from two string resources according to the flag.
                if (bool) {
                    taskActivity.createButton.setText(2132017691);
                } else {
                    taskActivity.createButton.setText(2132017838);
                }
                return;
        }
    }
}
