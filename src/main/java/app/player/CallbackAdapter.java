/*
 * Routes many single-method UI, navigation and player callbacks through one class. The int kind,
 * fixed at construction, picks the branch a callback runs, and owner is the object that branch
 * casts and acts on. That owner is usually an activity, but can also be a NavController, a String
 * array or a player value. Each callback handles only certain kinds and sends every other kind to
 * its default branch, so a kind paired with the wrong owner type throws ClassCastException when
 * the callback fires. eventTime is read only by the analytics branches of invoke.
 */
package app.player;

import app.listeners.ToolbarStyle;

import app.ui.list.NotificationListener;
import com.google.common.base.Function;
import app.ui.list.UserResponseListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.AppUtils;
import app.ui.DateSelectionListener;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;

import com.app.iblib.activity.AbsenceDetailsActivity;
import com.app.iblib.activity.AttendanceActivity;
import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.ContactRequestsActivity;
import com.app.iblib.activity.CourseLectureSchedulesActivity;
import com.app.iblib.activity.DemoActivity;
import com.app.iblib.activity.HolidayDetailsEditActivity;
import com.app.iblib.activity.IncomeExpenseActivity;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.NotificationActivity;
import com.app.iblib.activity.PastLiveClassesActivity;
import com.app.iblib.activity.PaymentActivity;
import com.app.iblib.activity.SchoolUserDetailsActivity;
import com.app.iblib.activity.SchoolUsersListActivity;
import com.app.iblib.activity.StudySubjectDetailsActivity;
import com.app.iblib.activity.TaskDetailsActivity;
import com.app.iblib.activity.UserProfileActivity;
import com.app.iblib.activity.UserUsernamesListActivity;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelNotification;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import java.time.LocalDate;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.extractor.mp4.Track;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

public final class CallbackAdapter implements Function, ListenerSet.Event, NavigationBarView.OnItemSelectedListener, ImageCallback, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, DateSelectionListener, app.ui.list.DateSelectionListener, NotificationListener, ActivityResultCallback, PopupMenu.OnMenuItemClickListener, UserResponseListener {
    /**
     * Chooses the branch in the callbacks that switch on it; apply, onNotification,
     * onNavigationItemSelected, onDataResponse and onMenuItemClick ignore it.
     */
    public final int kind;
    public final Object owner;
    /** The analytics event time the three-argument constructor is given, handed to the listener. */
    public AnalyticsListener.EventTime eventTime;

    /**
     * Leaves eventTime null, and invoke's analytics branches pass eventTime to the listener as it
     * is.
     */
    public CallbackAdapter(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public void onDateSelected(LocalDate localDate) {
        Object obj = this.owner;
        // The date is used as LocalDate's ISO text. Kind 12 stores the date on the attendance
        // screen and toasts it. Kind 18 puts the same text in both the date field and the holiday
        // model so the two agree. Every other kind treats owner as the profile screen.
        switch (this.kind) {
            case 12: {
                AttendanceActivity attendanceActivity = (AttendanceActivity) obj;
                attendanceActivity.selectedDate = localDate;
                String text = localDate.toString();
                Toast.makeText(attendanceActivity.activity, text, 0).show();
                return;
            }
            case 18: {
                HolidayDetailsEditActivity holidayDetailsEditActivity = (HolidayDetailsEditActivity) obj;
                ((TextInputEditText) holidayDetailsEditActivity.binding.dateInput).setText(localDate.toString());
                holidayDetailsEditActivity.holiday.setDate(localDate.toString());
                return;
            }
            default: {
                UserProfileActivity userProfileActivity = (UserProfileActivity) obj;
                String valueOf = localDate.toString();
                // The profile keeps the text in the first slot of genderHolder as well as showing
                // it in the date field.
                userProfileActivity.genderHolder[0] = valueOf;
                ((TextInputEditText) userProfileActivity.binding.dateInput).setText(valueOf);
                return;
            }
        }
    }

    @Override // R9.f_2
    public Object apply(Object obj) {
        // This passes the argument through unchanged. It throws ClassCastException if the argument
        // is not a Track.
        Track paymentHolder = (Track) obj;
        return paymentHolder;
    }

    @Override // z0.f_2
    public void invoke(Object obj) {
        // Kinds 1 to 5 hand owner to a player listener; kind 8 (player error) and the others
        // (video decoder disabled) go to an analytics listener with the event time.
        switch (this.kind) {
            case 1:
                ((Player.Listener) obj).onMediaMetadataChanged((MediaMetadata) this.owner);
                return;
            case 2:
                ((Player.Listener) obj).onTracksChanged((Tracks) this.owner);
                return;
            case 3:
                ((Player.Listener) obj).onCues((CueGroup) this.owner);
                return;
            case 4:
                ((Player.Listener) obj).onMediaMetadataChanged(((Player) this.owner).getMediaMetadata());
                return;
            case 5:
                ((Player.Listener) obj).onDeviceInfoChanged((DeviceInfo) this.owner);
                return;
            case 8:
                ((AnalyticsListener) obj).onPlayerError(this.eventTime, (PlaybackException) this.owner);
                return;
            default: {
                ((AnalyticsListener) obj).onVideoDisabled(this.eventTime, (DecoderCounters) this.owner);
                return;
            }
        }
    }

    @Override
    public void onNotification(ModelNotification modelNotification) {
        NotificationActivity notificationActivity = (NotificationActivity) this.owner;
        // currentActivity both builds the web-view intent and starts it. The notification link is
        // appended to a fixed base address, and a null link would append the text null.
        NotificationActivity notificationActivity2 = notificationActivity.currentActivity;
        Intent intent = AppUtils.createWebViewIntent(notificationActivity2, "https://www.campus.example/" + modelNotification.getLink(), ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Notification Details", "All Unsaved Changes Will be Lost, Proceed to go Back?", Boolean.TRUE);
        notificationActivity.currentActivity.startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // owner must be the NavController. The result is NavigationUI's answer on whether
        // navigation to the item's destination took place, which tells the bar whether to show the
        // item as selected.
        NavController navController = (NavController) this.owner;
        return NavigationUI.onNavDestinationSelected(menuItem, navController);
    }

    @Override // G9.i
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Object obj = this.owner;
        // The mediator calls this once per tab with its position. Kinds 13 and 19 index a title
        // list and kind 14 a title array by position. Kind 17 sets no text and only records the
        // position, so currentPage ends up holding the last tab configured. Any other kind uses
        // owner itself as the String array of titles.
        switch (this.kind) {
            case 13:
                tab.setText((CharSequence) ((BillingsActivity) obj).tabTitles.get(position));
                return;
            case 14:
                tab.setText(((ContactRequestsActivity) obj).tabTitles[position]);
                return;
            case 17:
                ((DemoActivity) obj).currentPage = position;
                return;
            case 19:
                tab.setText((CharSequence) ((IncomeExpenseActivity) obj).tabTitles.get(position));
                return;
            default:
                tab.setText(((String[]) obj)[position]);
                return;
        }
    }

    @Override
    public void onDataResponse(ModelDataResponse modelDataResponse) {
        UserUsernamesListActivity userUsernamesListActivity = (UserUsernamesListActivity) this.owner;
        Bundle bundle = new Bundle();
        // The response data is handed to the login screen as the username extra.
        bundle.putString("username", modelDataResponse.getData());
        Intent intent = new Intent(userUsernamesListActivity, LoginActivity.class);
        if (!bundle.isEmpty()) {
            intent.putExtras(bundle);
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        // Login starts in a fresh task that replaces the old one, and then this screen finishes.
        // The 0,0 transition that follows removes the switch animation.
        userUsernamesListActivity.startActivity(intent);
        userUsernamesListActivity.finish();
        userUsernamesListActivity.overridePendingTransition(0, 0);
    }

    @Override // e.c_2
    public void onActivityResult(Object result) {
        Object obj = this.owner;
        int kind = this.kind;
        ActivityResult activityResult = (ActivityResult) result;
        // Kind 22 handles a payment result; every other kind handles a subject-details result.
        switch (kind) {
            case 22: {
                PaymentActivity paymentActivity = (PaymentActivity) obj;
                Intent data = activityResult.getData();
                // The payment branch does not check the result code; it runs whenever the result
                // carries an Intent with extras.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String amount = paymentActivity.paymentStatus;
                        Integer points = 0;
                        // The wallet is added only when paymentStatus differs from the text of the
                        // full amount and the wallet box is ticked. For example, paymentStatus
                        // 40.0 with a wallet amount of 60.0 gives a submitted amount of 100.0 plus
                        // the wallet's points. Otherwise the amount is paymentStatus and points
                        // stay 0.
                        if (!amount.equals(String.valueOf(paymentActivity.paymentParams.getAm())) && ((CheckBox) paymentActivity.binding.walletCheckBox).isChecked()) {
                            points = paymentActivity.paymentParams.getWallet().getPoints();
                            // parseFloat throws NumberFormatException if paymentStatus is not a
                            // number.
                            float parsedAmount = Float.parseFloat(paymentActivity.paymentStatus);
                            amount = String.valueOf(paymentActivity.paymentParams.getWallet().getAm().floatValue() + parsedAmount);
                        }
                        // The details are built from the unchanged paymentStatus, while the first
                        // argument may include the wallet sum.
                        paymentActivity.submitPayment(amount, paymentActivity.buildPaymentDetails(extras, points, paymentActivity.paymentStatus, paymentActivity.paymentParams.getUpi().getMethod()));
                    }
                }
                return;
            }
            default: {
                StudySubjectDetailsActivity studySubjectDetailsActivity = (StudySubjectDetailsActivity) obj;
                // Only Activity.RESULT_OK (-1) with extras is acted on, and a missing updateCount
                // key reads as 0.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        BaseBundle extras = data.getExtras();
                        if (extras != null) {
                            // The count is saved in selectedCount, and showTutorial receives the
                            // same value.
                            studySubjectDetailsActivity.showTutorial(studySubjectDetailsActivity.selectedCount = extras.getInt("updateCount"));
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onRequestReady(ImageRequestBuilder imageRequestBuilder) {
        Object obj = this.owner;
        // Each kind scales the image with fitCenter into a different view: kind 10 the absence
        // photo, kind 23 the school user's image, and any other kind the task's type icon.
        switch (this.kind) {
            case 10: {
                AbsenceDetailsActivity absenceDetailsActivity = (AbsenceDetailsActivity) obj;
                imageRequestBuilder.fitCenter().into((ImageView) absenceDetailsActivity.binding.photo);
                return;
            }
            case 23: {
                SchoolUserDetailsActivity schoolUserDetailsActivity = (SchoolUserDetailsActivity) obj;
                imageRequestBuilder.fitCenter().into(schoolUserDetailsActivity.binding.image);
                return;
            }
            default: {
                TaskDetailsActivity taskDetailsActivity = (TaskDetailsActivity) obj;
                imageRequestBuilder.fitCenter().into(taskDetailsActivity.typeIcon);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Kind 15 refreshes the lecture schedule adapter; any other kind refreshes the past live
        // classes adapter.
        switch (this.kind) {
            case 15:
                ((CourseLectureSchedulesActivity) this.owner).scheduleAdapter.refresh();
                return;
            default:
                ((PastLiveClassesActivity) this.owner).adapter.refresh();
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The tapped item's title becomes yearGroup before the formatted subtitle is set and the
        // user list reloads. Returning true tells the menu the click was handled.
        SchoolUsersListActivity schoolUsersListActivity = (SchoolUsersListActivity) this.owner;
        String title = schoolUsersListActivity.yearGroup = String.valueOf(item.getTitle());
        schoolUsersListActivity.actionBar.setSubtitle(AppUtils.formatClassName(title));
        schoolUsersListActivity.loadUsers();
        return true;
    }

    // The first argument is the analytics event time the listener is given.
    public CallbackAdapter(AnalyticsListener.EventTime source, Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.eventTime = source;
    }
}
