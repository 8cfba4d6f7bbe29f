/*
 * Shows an attendance calendar for the month of selectedDate through a CalendarAdapter that is fed
 * by ResultViewModel. onCreate binds the views, gets the view model and builds the adapter. It
 * then observes the view model's result, wires four image buttons and finally calls
 * loadAttendance, which requests the calendar for selectedDate and updates the month label.
 * buildNameList turns comma-separated entries into one styled text with an icon per line. The
 * options menu hides items based on the logged-in user's login type and roles, and each remaining
 * item opens another attendance screen.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.listeners.AttendanceNavClickListener;
import app.listeners.ResultObserver;

import app.ui.list.CalendarAdapter;

import app.binding.AttendanceBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.model.ModelUser;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import androidx.core.content.ContextCompat;

public class AttendanceActivity extends AppCompatActivity {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public AttendanceBinding binding;
    /**
     * Obtained in onCreate under the default key; its result LiveData is what the screen observes.
     */
    public ResultViewModel attendanceViewModel;
    /**
     * Alias of this, used as the Context for adapters, response handlers and menu helpers.
     */
    public final AttendanceActivity activity = this;
    public final AttendanceActivity self = this;
    public CalendarAdapter attendanceAdapter;
    /**
     * List handed to the CalendarAdapter when it is built.
     */
    public ArrayList names = new ArrayList<>();
    /**
     * Starts at today; it is sent to the API as its ISO-8601 year-month-day text and formatted for
     * the month label.
     */
    public LocalDate selectedDate = LocalDate.now();
    /**
     * Assigned from the binding in onCreate; loadAttendance writes dateText, so it must not run
     * before that assignment.
     */
    public TextView dateText;
    public TextView summaryText;

    /**
     * Enqueues an asynchronous calendar request for selectedDate, handled by a
     * MultiModeResponseHandler built with 5, the view model and this activity; this method does
     * not wait for the response.
     */
    public final void loadAttendance() {
        ApiClient.getAttendanceApi().getAttendanceCalendar(selectedDate.toString(), 1)
                .enqueue(new MultiModeResponseHandler(5, attendanceViewModel, activity, false));
        // The month label updates right away, before the request finishes, so it follows
        // selectedDate even when the request fails.
        dateText.setText(AppUtils.formatMonthYear(selectedDate));
    }
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its required views
        View root = getLayoutInflater().inflate(2131558435, null, false);
        // missingId moves forward before each lookup so the final throw names the resource whose
        // lookup came back null.
        int missingId = 2131361994;
        RecyclerView listView = (RecyclerView) c_2.d(2131361994, root);
        if (listView != null) {
            missingId = 2131362063;
            // Some views are only checked for presence and are not passed to the binding.
            if ((ConstraintLayout) c_2.d(2131362063, root) != null) {
                missingId = 2131362165;
                View childView = c_2.d(2131362165, root);
                if (childView != null) {
                    missingId = 2131362480;
                    ImageView firstIcon = (ImageView) c_2.d(2131362480, root);
                    if (firstIcon != null) {
                        missingId = 2131362460;
                        ImageView secondIcon = (ImageView) c_2.d(2131362460, root);
                        if (secondIcon != null) {
                            missingId = 2131362461;
                            ImageView thirdIcon = (ImageView) c_2.d(2131362461, root);
                            if (thirdIcon != null) {
                                missingId = 2131362505;
                                ImageView fourthIcon = (ImageView) c_2.d(2131362505, root);
                                if (fourthIcon != null) {
                                    missingId = 2131362597;
                                    if ((LinearLayout) c_2.d(2131362597, root) != null) {
                                        missingId = 2131362603;
                                        if ((LinearLayout) c_2.d(2131362603, root) != null) {
                                            missingId = 2131362604;
                                            if ((LinearLayout) c_2.d(2131362604, root) != null) {
                                                missingId = 2131363247;
                                                TextView firstText = (TextView) c_2.d(2131363247, root);
                                                if (firstText != null) {
                                                    missingId = 2131363248;
                                                    TextView secondText = (TextView) c_2.d(2131363248, root);
                                                    if (secondText != null) {
                                                        missingId = 2131363213;
                                                        TextView thirdText = (TextView) c_2.d(2131363213, root);
                                                        if (thirdText != null) {
                                                            missingId = 2131363275;
                                                            TextView fourthText = (TextView) c_2.d(2131363275, root);
                                                            if (fourthText != null) {
                                                                missingId = 2131363300;
                                                                TextView fifthText = (TextView) c_2.d(2131363300, root);
                                                                if (fifthText != null) {
                                                                    // The root view itself is the NestedScrollView and
                                                                    // serves as both the binding root and the content
                                                                    // view.
                                                                    NestedScrollView scrollView = (NestedScrollView) root;
                                                                    binding = new AttendanceBinding(scrollView, listView,
                                                                            childView, firstIcon, secondIcon, thirdIcon,
                                                                            fourthIcon, firstText, secondText, thirdText,
                                                                            fourthText, fifthText);
                                                                    setContentView(scrollView);

                                                                    // Obtain the view model from this activity's store under its default key
                                                                    ViewModelStore viewModelStore = getViewModelStore();
                                                                    ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
                                                                    CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                                                                    ViewModelProvider provider = new ViewModelProvider(
                                                                            viewModelStore,
                                                                            viewModelFactory, creationExtras);
                                                                    KClass modelClass = Reflection.getOrCreateKotlinClass(ResultViewModel.class);
                                                                    String modelName = modelClass.getQualifiedName();
                                                                    if (modelName == null) {
                                                                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                    }
                                                                    // Same key that ViewModelProvider.get(Class) uses,
                                                                    // so a recreated activity gets the existing
                                                                    // ResultViewModel and its last result.
                                                                    attendanceViewModel = (ResultViewModel) provider.get(
                                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                            .concat(modelName), JvmClassMappingKt.getJavaClass(modelClass));

                                                                    ActionBar actionBar = getSupportActionBar();
                                                                    if (actionBar != null) {
                                                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                                                        actionBar.setDisplayShowHomeEnabled(true);
                                                                        // Removes the action bar shadow.
                                                                        actionBar.setElevation(0f);
                                                                    }

                                                                    dateText = (TextView) binding.dateText;
                                                                    summaryText = (TextView) binding.summaryText;

                                                                    final RecyclerView recyclerView = (RecyclerView) binding.attendanceList;
                                                                    recyclerView.setHasFixedSize(true);

                                                                    // The adapter receives the LocalDate held at this
                                                                    // moment; LocalDate is immutable, so assigning a new
                                                                    // value to selectedDate later does not change what
                                                                    // the adapter was given.
                                                                    attendanceAdapter = new CalendarAdapter(activity, names, selectedDate, new CallbackAdapter(12, this));

                                                                    recyclerView.setAdapter(attendanceAdapter);
                                                                    // The observer is registered before the first
                                                                    // request and bound to this activity's lifecycle, so
                                                                    // it is active when the result arrives.
                                                                    attendanceViewModel.result.observe(this, new ResultObserver(5, this));

                                                                    ((ImageView) binding.previousButton).setOnClickListener(new AttendanceNavClickListener(this, 0));
                                                                    ((ImageView) binding.nextButton).setOnClickListener(new AttendanceNavClickListener(this, 1));
                                                                    ((ImageView) binding.todayButton).setOnClickListener(new AttendanceNavClickListener(this, 2));
                                                                    ((ImageView) binding.pickerButton).setOnClickListener(new AttendanceNavClickListener(this, 3));

                                                                    // The first load runs last, after dateText, the
                                                                    // adapter, the result observer and the four button
                                                                    // listeners (each an AttendanceNavClickListener with
                                                                    // its own index 0 to 3) are in place.
                                                                    loadAttendance();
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returns null; missingId holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Joins the entries into one styled text, with a blank line between entries; an empty list
     * gives an empty builder.
     */
    public final SpannableStringBuilder buildNameList(ArrayList entries) {
        // One line per entry with a circle icon, the text before the comma in bold black
        SpannableStringBuilder builder = new SpannableStringBuilder("");

        for (int i = 0; i < entries.size(); i++) {
            // The three leading spaces reserve room: index 0 becomes the icon and bold starts at
            // index 2. "\n\n" follows every entry but the last, so three entries get two
            // separators.
            String display = "   " + (String) entries.get(i) + (i < entries.size() - 1 ? "\n\n" : "");
            SpannableString spannable = new SpannableString(display);

            // Add circle icon at start
            Drawable circle = ContextCompat.getDrawable(activity, R.drawable.ic_statics_circle).mutate();
            // The drawable above is fetched fresh for each entry and mutate() gives it its own
            // state, so setting bounds does not change other users of the resource; the icon is 16
            // dp square, converted with AppUtils.dpToPx.
            circle.setBounds(0, 0, AppUtils.dpToPx(16), AppUtils.dpToPx(16));
            ImageSpan imageSpan = new ImageSpan(circle, ImageSpan.ALIGN_BOTTOM);
            // Covers only the first space, which the icon replaces on screen.
            spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Bold, black name before the comma
            int bulletEnd = 2;
            // Each entry must contain a comma: without one, indexOf returns -1 and setSpan rejects
            // an end before the start. Example: entry "Ab, x" gives display "   Ab, x" with the
            // comma at index 5, so bold black covers indexes 2 to 5, the space and "Ab".
            int nameEnd = display.indexOf(",");
            spannable.setSpan(new StyleSpan(Typeface.BOLD), bulletEnd, nameEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), bulletEnd, nameEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            builder.append(spannable);
        }
        return builder;
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        AppUtils.inflateMenu(menu, getMenuInflater(), R.menu.menu_action_attendance);
        // Visibility depends on the user stored through SessionManager.
        ModelUser currentLoggedInUser = SessionManager.createPreferences(activity).getUser();
        // The teacher check runs first, so a user with both TEACHER and STUDENT roles keeps the
        // mark-attendance item and loses only the weekdays editor. Students lose both items; any
        // other user sees every item.
        if ("TEACHER".equals(currentLoggedInUser.getLoginType()) || "CLIENT_TEACHER".equals(currentLoggedInUser.getLoginType()) || currentLoggedInUser.getRoles().contains("TEACHER")) {
            menu.findItem(R.id.menu_teacher_edit_weekdays).setVisible(false);
        } else if ("STUDENT".equals(currentLoggedInUser.getLoginType()) || currentLoggedInUser.getRoles().contains("STUDENT")) {
            menu.findItem(R.id.menu_teacher_edit_weekdays).setVisible(false);
            menu.findItem(R.id.menu_attendance).setVisible(false);
        }
        // Returns the superclass result, which decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up button just closes this screen.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        // Each menu item opens its own screen through AppUtils.openActivity and consumes the
        // click; unmatched IDs fall through to the superclass.
        if (item.getItemId() == R.id.menu_attendance) {
            AppUtils.openActivity(activity, AttendanceMarkActivity.class);
            return true;
        }
        if (item.getItemId() == R.id.menu_absence_details) {
            AppUtils.openActivity(activity, AbsenceDetailsEditActivity.class);
            return true;
        }
        if (item.getItemId() == R.id.menu_holidays) {
            AppUtils.openActivity(activity, HolidaysListActivity.class);
            return true;
        }
        if (item.getItemId() == R.id.menu_teacher_edit_weekdays) {
            AppUtils.openActivity(activity, AttendanceWeekdaysActivity.class);
            return true;
        }
        if (item.getItemId() == R.id.menu_teacher_attd_details) {
            AppUtils.openActivity(activity, AttendanceDetailsListActivity.class);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
