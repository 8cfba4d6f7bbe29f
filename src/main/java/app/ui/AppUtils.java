/*
 * Static helpers shared by the app's screens. They build and show dialogs, popups and a date
 * picker, start activities and build intents, launch a Jitsi meeting, and reformat date, time and
 * chat-message strings. Most date helpers read their input as India time and convert it to the
 * device zone; toIndiaTime converts the other way. The class holds two kinds of shared state: the
 * zone constants and a static popupWindow that showPopupWindow replaces on each call. Several
 * methods cast their Context to Activity, so callers must pass an Activity there.
 */
package app.ui;

import app.listeners.DialogClickListener;
import app.listeners.ToolbarStyle;

import app.prefs.UserPreferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBinding;
import app.gif.popup.DismissClickListener;
import app.group.ui.HomeCallbacks;
import app.model.ContactInfo;
import app.model.StudentLookupTask;
import app.alvevel.ClickHandler;
import app.runner.TaskRunnable;

import com.app.iblib.MainApplication;
import com.app.iblib.R;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.PerformanceTabbedActivity;
import com.app.iblib.activity.WebViewActivity;
import com.app.iblib.local_storage.UserRoomDatabase;
import com.app.iblib.model.ModelMeetingConfig;
import com.app.iblib.model.ModelUser;
import com.app.iblib.model.ResponseModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Declared abstract and has only static members, so callers use it without creating an instance.
 */
abstract public class AppUtils {
    /**
     * Holds the popup from the latest showPopupWindow call; each call overwrites it, so only the
     * newest popup is reachable through this field.
     */
    public static PopupWindow popupWindow;
    public static final ZoneId indiaZone = ZoneId.of("Asia/Kolkata");
    /**
     * Read once when the class loads, so a device zone change made while the process runs is not
     * seen by the conversions below.
     */
    public static final ZoneId systemZone = ZoneId.systemDefault();
    /**
     * Matches a whole message that has a "<<...>>;" marker whose inner text has a dot followed by
     * 2 to 20 characters, for example "hi <<dir/a.pdf>>; there"; formatMessageText relies on this
     * before it slices the marker out.
     */
    public static final String linkPattern = "^.*<<.*\\..{2,20}>>;.*$";
    public static final String digitsPattern = "^\\d+$";
    /**
     * Accepts exactly ten digits whose first digit is 6 to 9, for example "9123456789";
     * "5123456789" and nine-digit strings fail.
     */
    public static final String phonePattern = "^[6-9]{1}[0-9]{9}$";

    public static void showOpenWithDialog(Context context, String fileUri) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // Requires an Activity context because of the cast; any other Context throws
        // ClassCastException here.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_open_with, null);

        TextView title = dialogView.findViewById(R.id.title);
        LinearLayout opt1 = dialogView.findViewById(R.id.actionOpen);
        ImageView icon1 = dialogView.findViewById(R.id.icon1);
        TextView text1 = dialogView.findViewById(R.id.text1);
        LinearLayout opt2 = dialogView.findViewById(R.id.actionOpen1);
        ImageView icon2 = dialogView.findViewById(R.id.icon2);
        TextView text2 = dialogView.findViewById(R.id.text2);

        dialogBuilder.setView(dialogView);
        final AlertDialog openWithDialog = dialogBuilder.create();

        title.setText("Open with");

        ApplicationInfo iblibInfo = null;
        ApplicationInfo youtubeInfo = null;
        PackageManager packageManager = null;

        // Both lookups share one try block, so if the first package is missing, the second is
        // never queried and both infos stay null.
        try {
            packageManager = context.getPackageManager();

            iblibInfo = packageManager.getApplicationInfo("com.app.iblib", 0);
            youtubeInfo = packageManager.getApplicationInfo("com.google.android.youtube", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }

        // When the first app is missing or disabled, option one stays visible with its layout
        // defaults; only option two is hidden.
        if (iblibInfo != null && iblibInfo.enabled) {
            text1.setText(packageManager.getApplicationLabel(iblibInfo));
            icon1.setImageDrawable(packageManager.getApplicationIcon(iblibInfo));
        }

        if (youtubeInfo != null && youtubeInfo.enabled) {
            text2.setText(packageManager.getApplicationLabel(youtubeInfo));
            icon2.setImageDrawable(packageManager.getApplicationIcon(youtubeInfo));
            opt2.setVisibility(View.VISIBLE);
        } else {
            opt2.setVisibility(View.GONE);
        }

        // The two listeners are built with the same arguments in a different order, so each option
        // selects a different ActionClickListener constructor overload.
        opt1.setOnClickListener(new ActionClickListener(context, fileUri, openWithDialog));
        opt2.setOnClickListener(new ActionClickListener(fileUri, context, openWithDialog));
        openWithDialog.show();
    }

    public static void openMessageChat(Context context, android.os.Bundle bundle) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        // The bundle must be non-null; an empty bundle is skipped rather than attached.
        if (!bundle.isEmpty()) {
            intent.putExtras(bundle);
        }
        // The new screen is started before this Activity finishes; passing 0, 0 right after finish
        // suppresses the transition animation.
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public static String extractUrl(String text) {
        text = (text.lastIndexOf("http://") > 0) ? text.substring(text.lastIndexOf("http://")) :
                (text.lastIndexOf("https://") > 0) ? text.substring(text.lastIndexOf("https://")) : text;
        return text;
    }

    /**
     * Returns a raw HashMap whose only entry is the Authorization token read from the stored
     * session.
     */
    public static HashMap authHeaders(Context context) {
        HashMap<String, String> header = new HashMap<>();
        UserPreferences session = SessionManager.createPreferences(context);
        header.put("Authorization", session.getToken());
        return header;
    }

    public static void configureWebView(WebView webView) {
        android.webkit.WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport scales pages to the view width; built-in zoom stays
        // on while the on-screen zoom buttons are hidden, leaving pinch zoom.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
    }


    public static void shareApp(Context context, String shareSubject, String shareContent) {
        android.content.Intent shareIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareContent);
        // The chooser wraps the send intent, so the user picks a target app each time instead of a
        // saved default.
        shareIntent.setType("text/html");
        Intent sendIntent = android.content.Intent.createChooser(shareIntent,"Spread the Knowledge, Share Acme App");
        context.startActivity(sendIntent);
    }

    /**
     * The constraint code 1 limits choices to today or earlier, 2 limits them to today or later,
     * and any other value applies no limit. The selected date is optional and uses the yyyy-MM-dd
     * form.
     */
    public static void showDatePicker(FragmentManager fragmentManager,
                                      DateSelectionListener listener, int constraint, @Nullable String selectedDate) {

        long selectedDateInMilliSeconds = 0;
        if (AppUtils.isNotEmpty(selectedDate)) {
            // The picker works in UTC milliseconds, so the date is taken at UTC midnight; using
            // the device zone could shift the highlighted day.
            selectedDateInMilliSeconds = LocalDate.parse(selectedDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    .atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        }

        CalendarConstraints.DateValidator validator = null;

        if (constraint == 1) {
            long max = MaterialDatePicker.todayInUtcMilliseconds();
            validator = DateValidatorPointBackward.before(max);

        } else if (constraint == 2) {
            long min = MaterialDatePicker.todayInUtcMilliseconds();
            validator = DateValidatorPointForward.from(min);
        }

        CalendarConstraints things = null;
        if (validator != null) {
            CalendarConstraints.Builder constraintsBuilder =
                    new CalendarConstraints.Builder();
            constraintsBuilder.setValidator(validator);
            things = constraintsBuilder.build();
        }


        // Covers both a missing date and a parsed date at or before the epoch: either way the
        // picker opens on the current time.
        if (selectedDateInMilliSeconds <= 0) {
            selectedDateInMilliSeconds = Instant.now().toEpochMilli();
        }

        // Default constraints stand in when no validator was chosen, so the builder always gets a
        // constraints object.
        if (things == null) { things = new CalendarConstraints.Builder().build(); }

        // The picker opens at the selected month if it lies within the bounds, else at the
        // current month or the start.
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(selectedDateInMilliSeconds)
                .setCalendarConstraints(things)
                .setTitleText("Select Date")
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .build();


        // The holder wraps the caller's listener and receives the chosen UTC milliseconds when the
        // positive button is pressed.
        DatePickerHolder holder = new DatePickerHolder(listener);
        picker.addOnPositiveButtonClickListener(holder);
        picker.show(fragmentManager, "select_date");
    }

    public static void openActivity(Context context, Class className) {
        Intent myIntent = new android.content.Intent(context, className);
        context.startActivity(myIntent);
    }

    /**
     * As in openMessageChat, the bundle must be non-null and an empty one is not attached.
     */
    public static void openActivityWithBundle(Context context, Class className, Bundle bundle) {
        Intent myIntent = new android.content.Intent(context, className);
        if (!bundle.isEmpty()) {
            myIntent.putExtras(bundle);
        }
        context.startActivity(myIntent);
    }

    public static void joinMeeting(Context context, ModelMeetingConfig config) {

        // A null config ends the call silently: no toast is shown and nothing is logged.
        if (config == null) { return; }

        ModelUser user = SessionManager.createPreferences(context).getUser();

        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo();
        // Passing false makes fetchUser try the local lookup before the second lookup; if both
        // fail, the display name is left unset and the meeting still starts.
        ContactInfo contact = fetchUser(user.getUserName(),false);
        if (contact != null) {
            userInfo.setDisplayName(contact.getDisplayName());
        }

        JitsiMeetConferenceOptions.Builder jitsies = null;
        try {
            if (isNotEmpty(config.getServerUrl()) && isNotEmpty(config.getRoom())) {
                // The scheme is prefixed here, so the config must hold only a host such as
                // "meet.example.org". A value that already has a scheme or is otherwise invalid
                // throws MalformedURLException before jitsies is assigned.
                jitsies = new JitsiMeetConferenceOptions.Builder()
                        .setServerURL(new URL("https://" + config.getServerUrl()))
                        .setRoom(config.getRoom())
                        .setUserInfo(userInfo)
                        .setAudioMuted(false)
                        .setVideoMuted(true);

                // Every listed override key and feature flag is switched on; a key cannot be
                // turned off through this config.
                if (config.getConfigOverride() != null) {
                    for (String str : config.getConfigOverride()) {
                        jitsies.setConfigOverride(str, true);
                    }
                }

                if (config.getFeatureFlag() != null) {
                    for (String str : config.getFeatureFlag()) {
                        jitsies.setFeatureFlag(str, true);
                    }
                }

            } else if (!isNotEmpty(config.getServerUrl())) {

                Toast.makeText(
                        context, "Contact Host : Meeting Server Not Available "
                                + config.getId(), Toast.LENGTH_SHORT).show();

            } else if (!isNotEmpty(config.getRoom())) {
                Toast.makeText(
                        context, "Contact Host : Meeting Room Not Available "
                                + config.getId(), Toast.LENGTH_SHORT).show();
            }

        } catch (MalformedURLException e) {
            Log.e("Jitsi", "startMeetingActivity: " + e.getLocalizedMessage());
        }

        // Build options object for joining the conference
        JitsiMeetConferenceOptions options = null;

        // jitsies stays null after either toast branch or a bad URL, so all three cases end in
        // this log and no meeting launches.
        if (jitsies != null) {
            options = jitsies.build();
            JitsiMeetActivity.launch(context, options);
        } else {
            Log.e("Jitsi", "startMeetingActivity: Builder Null");
        }

    }

    public static void openActivityClearTop(Context context, Class className) {
        Intent myIntent = new android.content.Intent(context, className);
        // CLEAR_TASK with NEW_TASK discards the whole existing task, so back navigation cannot
        // return to earlier screens.
        myIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK |
                android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(myIntent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Pins the font scale to 1.0 whatever the system setting is. applyOverrideConfiguration must
     * run before the activity's resources are first used, otherwise the platform throws
     * IllegalStateException, so call it early, for example from attachBaseContext.
     */
    public static void applyNormalFontScale(Context context, AppCompatActivity activity) {
        Configuration baseline = context.getResources().getConfiguration();
        Configuration config = new Configuration(baseline);
        config.fontScale = 1.0f; // 100%
        activity.applyOverrideConfiguration(config);
    }

    public static String capitalize(String input) {
        // Only the first character is upper-cased and the rest is kept, so "aB" gives "AB"; null
        // or empty input gives "-".
        return (input == null || input.isEmpty()) ? "-" : input.substring(0, 1).toUpperCase() + input.substring(1);
    }

    public static void showInputDialog(Context context, String title, String hint, DialogTextListener listener) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_input_ui, null);

        android.widget.Button positiveButton = dialogView.findViewById(R.id.positiveButton);
        TextView dialogTitle = dialogView.findViewById(R.id.title);
        android.widget.Button negativeButton = dialogView.findViewById(R.id.negativeButton);
        TextInputLayout inputLayout = dialogView.findViewById(R.id.input_layout);
        TextInputEditText textInput = dialogView.findViewById(R.id.inputText);

        dialogBuilder.setView(dialogView);
        final Dialog input = dialogBuilder.create();

        dialogTitle.setText(title);

        // The input layout is made visible only when a hint is given; otherwise its layout-file
        // visibility applies.
        if (isNotEmpty(hint)) {
            inputLayout.setHint(hint);
            inputLayout.setVisibility(View.VISIBLE);
        }

        // The positive listener reads textInput and reports through the same DialogTextListener as
        // the negative one; the numeric codes are passed through to those listener classes
        // unchanged.
        positiveButton.setOnClickListener(new DialogClickListener(listener, input, textInput, 3));
        negativeButton.setOnClickListener(new DismissClickListener(listener, 11, input));

        input.show();

    }

    public static void setClickableText(Activity activity, TextView view, String keyword, ClickableSpan callback) {

        String text = view.getText().toString();
        SpannableString spannable = new SpannableString(text);

        // Only the first occurrence of the keyword is styled. An empty keyword gives start 0 and
        // end 0, which adds zero-length spans.
        int start = text.indexOf(keyword);
        if (start < 0) return; // keyword not found

        int end = start + keyword.length();

        // Bold only keyword
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.material_purple)), start,
                end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The ClickableSpan takes taps only because LinkMovementMethod is installed on the view on
        // the next line.
        spannable.setSpan(callback, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT); // no highlight bg
        view.setLinkTextColor(ContextCompat.getColor(activity, R.color.material_purple));
        view.setText(spannable, TextView.BufferType.SPANNABLE);
    }


    public static int dpToPx(int dp) {
        // Uses the system display density and truncates, for example 3 dp at density 2.625 gives
        // 7.875, then 7.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Reads the input as India local time and formats it in the device zone. Example: "10:00" in
     * India on a UTC device becomes "04:30".
     */
    public static String convertDateTimeZone(String dateTime, String inPatten, String outPattern) {

        String output = null;

        ZoneId outZone = systemZone;
        ZoneId inZone = indiaZone;

        DateTimeFormatter inFormatter = DateTimeFormatter.ofPattern(inPatten);
        DateTimeFormatter outFormatter = DateTimeFormatter.ofPattern(outPattern);

        ZonedDateTime converted = null;
        try {
            // Try parsing as LocalDateTime
            LocalDateTime ldt = LocalDateTime.parse(dateTime, inFormatter);
            converted = ldt.atZone(inZone).withZoneSameInstant(outZone);
        } catch (Exception e) {
            // If parsing as LocalDateTime fails, try parsing as LocalDate
            LocalDate ld = LocalDate.parse(dateTime, inFormatter);
            converted = ld.atStartOfDay().atZone(inZone).withZoneSameInstant(outZone);
        }
        output = converted.format(outFormatter);

        return output;
    }

    /**
     * Only reformats the value; no zone conversion is applied, unlike convertDateTimeZone.
     */
    public static String formatDateTime(String dateTime, String inPattern, String outPattern) {
        DateTimeFormatter inFormatter = DateTimeFormatter.ofPattern(inPattern);
        DateTimeFormatter outFormatter = DateTimeFormatter.ofPattern(outPattern);

        LocalDateTime output;

        try {
            // Try parsing as LocalDateTime
            output = LocalDateTime.parse(dateTime, inFormatter);
        } catch (Exception e) {
            // If parsing as LocalDateTime fails, try parsing as LocalDate
            output = LocalDate.parse(dateTime, inFormatter).atStartOfDay();
        }

        return output.format(outFormatter);
    }

    public static String formatMessageText(int status, String msgText) {
        // Text without a marker is returned unchanged whatever the status; the status codes only
        // affect marked messages.
        if (msgText.matches(AppUtils.linkPattern)) {
            // The last marker is used, so with several markers the earlier ones stay inside the
            // text.
            int lastIndexStart = msgText.lastIndexOf("<<");
            int lastIndexEnd = msgText.lastIndexOf(">>;");

            // The marker and its trailing ";" are cut out. Example: "hi <<dir/12345report.pdf>>;
            // there" gives "hi  there", with fileLink "dir/12345report.pdf" and fileName
            // "12345report.pdf".
            String messageText = msgText.substring(0, lastIndexStart).concat(
                    msgText.substring(lastIndexEnd + 3));

            String fileLink = msgText.substring(lastIndexStart + 2, lastIndexEnd);

            String fileName = fileLink.substring(fileLink.lastIndexOf("/") != -1 ? fileLink.lastIndexOf("/") + 1 : 0);
            Log.d("ACME_LOG_", "formatMessageText:1 " + fileName);

            // Status 0 and 5 give a fixed symbol plus the name without its first five characters
            // ("report.pdf" in the example). 1 keeps the stripped text, 2 gives the whole link, 3
            // the trimmed name, 4 the full name, and any other status returns null. Status 0 keeps
            // the stripped text when the name is empty.
            switch (status) {
                case 0:
                    if (!fileName.isEmpty()) {
                        messageText = "\uD83D\uDCCE " + fileName.substring(5);
                        break;
                    }
                    break;
                case 1:
                    break;
                case 2:
                    messageText = fileLink;
                    break;
                case 3:
                    messageText = fileName.substring(5);
                    break;
                case 4:
                    messageText = fileName;
                    break;
                case 5:
                    messageText = "\uD83D\uDCCE " + fileName.substring(5);
                    break;
                default:
                    messageText = null;
                    break;
            }
            return messageText;
        }
        return msgText;
    }

    public static String formatClassName(String grade) {
        // The "CLASS" check is case-sensitive. "CLASS 5" becomes "Class 5", "class 5" goes through
        // capitalize and also gives "Class 5", "grade a" gives "Grade a", and null gives "".
        return grade == null ? "" : grade.contains("CLASS") ?
                grade.toUpperCase().replace("CLASS", "Class")
                : capitalize(grade.toLowerCase());
    }

    public static DisplayMetrics getScreenMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Same India-to-device conversion as convertDateTimeZone, but returns the local date-time
     * instead of a string, so callers can compare it with LocalDateTime.now().
     */
    public static LocalDateTime parseToLocalZone(String datetime, String pattern) {
        ZoneId outZone = systemZone;
        ZoneId inZone = indiaZone;

        ZonedDateTime converted = null;

        DateTimeFormatter inFormatter = DateTimeFormatter.ofPattern(pattern);

        try {
            // Try parsing as LocalDateTime
            LocalDateTime ldt = LocalDateTime.parse(datetime, inFormatter);
            converted = ldt.atZone(inZone).withZoneSameInstant(outZone);
        } catch (Exception e) {
            // If parsing as LocalDateTime fails, try parsing as LocalDate
            LocalDate ld = LocalDate.parse(datetime, inFormatter);
            converted = ld.atStartOfDay().atZone(inZone).withZoneSameInstant(outZone);
        }
        return converted.toLocalDateTime();
    }

    /**
     * Today and tomorrow are judged against the device-zone date after conversion, for example
     * "09:30 AM, Today"; other days also get the date, as in "09:30 AM, 12 Mar 2030"-style output.
     */
    public static String formatMeetingDate(String meetingDateTime) {

        String dateTime = "";

        LocalDateTime meetingAt = parseToLocalZone(
                meetingDateTime, "yyyy-MM-dd HH:mm");

        LocalDate date = LocalDate.now();
        // Check if meeting date is today
        if (meetingAt.toLocalDate().isEqual(date)) {

            String time = convertDateTimeZone(meetingDateTime,
                    "yyyy-MM-dd HH:mm", "hh:mm a" );

            dateTime = time + ", Today";

        } else if (meetingAt.toLocalDate().isEqual(date.plusDays(1))) {

            String time = convertDateTimeZone(meetingDateTime,
                    "yyyy-MM-dd HH:mm", "hh:mm a" );

            dateTime = time + ", Tomorrow";

        } else {

            dateTime = convertDateTimeZone(
                    meetingDateTime, "yyyy-MM-dd HH:mm", "hh:mm a, dd MMM yyyy");

        }

        return dateTime;
    }

    /**
     * The checks run in order, so each branch assumes the earlier ones failed. Duration is in
     * minutes from the start; the meeting counts as ended only after start plus duration.
     */
    public static String meetingStatus(int duration, String meetingAt) {

        LocalDateTime meetingDate = AppUtils.parseToLocalZone(
                meetingAt,"yyyy-MM-dd HH:mm");

        // Get current date in system default zone (System Time)
        LocalDateTime now = LocalDateTime.now();

        if (now.isAfter(meetingDate.plusMinutes(duration))) {

            return "Meeting Ended";

        } else if (now.isAfter(meetingDate.minusMinutes(5))) {

            return "Starting soon";

        } else if (now.isAfter(meetingDate.minusHours(1))) {

            return "Starts In "
                    + ChronoUnit.MINUTES.between(now, meetingDate) + " min";

        } else if (ChronoUnit.HOURS.between(now, meetingDate) <= 24) {

            long hr = ChronoUnit.HOURS.between(now, meetingDate);

            // Example: a start 90 minutes ahead gives hr 1 and 90 - 60 = 30, so "Starts In\n1hr 30
            // min".
            if (hr < 2) {

                return "Starts In\n" +
                        hr + "hr " +
                        (ChronoUnit.MINUTES.between(now, meetingDate) - 60) + " min";

            } else {
                return "Starts In " + hr + " hr";
            }

        } else {

            // DAYS.between also truncates, so 47 hours ahead gives "Starts In 1 day(s)".
            return "Starts In " + ChronoUnit.DAYS.between(now, meetingDate) + " day(s)";
        }
    }

    public static String meetingDayLabel(String meetingDateStr) {
        LocalDate meetingDate = parseToLocalZone(meetingDateStr, "yyyy-MM-dd HH:mm").toLocalDate();
        LocalDate today = LocalDate.now();

        // Only today and yesterday get words; tomorrow and every other day get the full date.
        if (meetingDate.isEqual(today)) {
            return "Today";
        } else if (meetingDate.isEqual(today.minusDays(1))) {
            return "Yesterday";
        } else {
            return meetingDate.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"));
        }
    }

    public static String valueOrDash(String value) {
        return (value != null && !value.isEmpty()) ? value : "-";
    }

    public static void showPopupWindow(Context context, View anchor, SpannableStringBuilder header,
                                       HomeCallbacks callbacks, RecyclerView.Adapter adapter, DividerDecoration dividerDecoration) {
        popupWindow = new PopupWindow(context);
        // The layout and view ids in this method are literal resource integers; the inflated root
        // must be a MaterialCardView, because it is cast below.
        View popupView = LayoutInflater.from(context).inflate(2131558670, null, false);

        // Bind the popup's views; a missing one is reported by its resource name
        int missingId = 2131362880;
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.d(2131362880, popupView);
        if (recyclerView != null) {
            missingId = 2131363250;
            TextView headerView = (TextView) com.bumptech.glide.c_2.d(2131363250, popupView);
            if (headerView != null) {
                missingId = 2131363461;
                TextView infoView = (TextView) com.bumptech.glide.c_2.d(2131363461, popupView);
                if (infoView != null) {
                    MaterialCardView root = (MaterialCardView) popupView;
                    RecyclerBinding binding = new RecyclerBinding(root, recyclerView, headerView, infoView);
                    // The info view is always hidden here; the header is shown only for non-empty
                    // text.
                    infoView.setVisibility(View.GONE);
                    if  (header != null && isNotEmpty(String.valueOf(header))) {
                        headerView.setText(header);
                        headerView.setVisibility(View.VISIBLE);
                    } else {
                        headerView.setVisibility(View.GONE);
                    }
                    if (callbacks != null) {
                        headerView.setOnClickListener(new ClickHandler(5, callbacks));
                    }
                    recyclerView.setAdapter(adapter);
                    recyclerView.addItemDecoration(dividerDecoration);
                    // Posted, so the runnable runs later on the view's thread, after the adapter
                    // and decoration are attached.
                    recyclerView.post(new TaskRunnable(binding,16, adapter));

                    // Set properties for popup window
                    popupWindow.setFocusable(true);
                    // Focusable, so touches outside and the back key go to the popup first.
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    int screenWidth = getScreenMetrics().widthPixels;
                    popupWindow.setWidth((int)(0.6 * screenWidth)); // 60% of screen width
                    popupWindow.setContentView(root);
                    popupWindow.setBackgroundDrawable(null);
                    popupWindow.setElevation(8);

                    // Shifts the popup left so its right edge lands at three quarters of the
                    // anchor's width, and lifts it by a tenth of the anchor's height. Example:
                    // screen 1080 px gives width 648, and a 100 px anchor gives x offset -(648 -
                    // 75) = -573.
                    popupWindow.showAsDropDown(anchor, (int) -(popupWindow.getWidth() - (anchor.getWidth() * 0.75)), (int) -(anchor.getHeight() * 0.1));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the window built above is never shown in that
        // case.
        String resourceName = popupView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static boolean isToday(LocalDate date) {
        LocalDate today = LocalDate.now();
        // Comparing epoch days gives the same result as equals for two LocalDate values.
        return date.toEpochDay() == today.toEpochDay();
    }

    public static String formatMonthYear(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("MMMM yyyy"));
    }

    /**
     * Reverse of convertDateTimeZone: device local time in, India time out, using the same
     * "yyyy-MM-dd HH:mm" pattern both ways. Example: "2030-01-01 09:30" on a UTC device gives
     * "2030-01-01 15:00".
     */
    public static String toIndiaTime(String datetime) {
        ZoneId outZone = indiaZone;
        ZoneId inZone = systemZone;

        DateTimeFormatter inFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        ZonedDateTime converted = null;
        try {
            // Try parsing as LocalDateTime
            LocalDateTime ldt = LocalDateTime.parse(datetime, inFormatter);
            converted = ldt.atZone(inZone).withZoneSameInstant(outZone);
        } catch (Exception e) {
            // If parsing as LocalDateTime fails, try parsing as LocalDate
            LocalDate ld = LocalDate.parse(datetime, inFormatter);
            converted = ld.atStartOfDay().atZone(inZone).withZoneSameInstant(outZone);
        }
        return converted.format(inFormatter);
    }

    public static String formatTime(String time, String pattern) {

        DateTimeFormatter inFormatter = DateTimeFormatter.ofPattern(pattern);
        // Only the exact pattern "HH:mm" takes the time-only path with no zone shift, for example
        // "14:05" gives "02:05 pm". Any other pattern must parse to a full date-time and is
        // shifted from India time to the device zone.
        if (pattern.equals("HH:mm")) {

            LocalTime ldt = LocalTime.parse(time, inFormatter);
            return ldt.format(DateTimeFormatter.ofPattern("hh:mm a")).toLowerCase();

        } else {
            LocalDateTime ldt = LocalDateTime.parse(time, inFormatter);
            ZoneId outZone = systemZone;
            ldt = ldt.atZone(indiaZone).withZoneSameInstant(outZone).toLocalDateTime();

            return ldt.format(DateTimeFormatter.ofPattern("hh:mm a")).toLowerCase();
        }
    }

    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    /**
     * Blocks the calling thread until a result arrives. With download false, the local lookup runs
     * first and its result is returned when it is non-null; a null or a failure falls through to
     * the second lookup.
     */
    public static ContactInfo fetchUser(String userId, boolean download) {

        ContactInfo user;
        if (!download) {
            StudentLookupTask lookupTask = new StudentLookupTask(MainApplication.initTask, 0, userId);
            try {
                // get() has no timeout here, so the caller waits for as long as this executor
                // queue takes.
                Future<?> future = UserRoomDatabase.DATABASE_WRITE_EXECUTOR.submit(lookupTask);
                user = (ContactInfo) future.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                user = null;
            }

            if (user != null) {
                return user;
            }
        }

        StudentLookupTask fetchTask = new StudentLookupTask(2, userId);
        // Each call creates its own executor. shutdown in finally lets its thread end once the
        // task finishes, even after a timeout, though the running task is not interrupted.
        ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();
        try {
            Future<?> future = fetchExecutor.submit(fetchTask);
            // Gives up after 20 seconds and returns null; any exception or timeout also yields
            // null, so callers must handle null.
            user = (ContactInfo) future.get(20L, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
            user = null;
        } finally {
            fetchExecutor.shutdown();
        }
        return user;
    }

    public static android.content.Intent createWebViewIntent(Context context, String url, ToolbarStyle toolbarStyle, String toolbarTitle, String warningText, Boolean useSessionHeader) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webView_url", url);
        intent.putExtra("back_navigation", toolbarStyle);
        // useSessionHeader is a Boolean object, so the Serializable putExtra overload is chosen
        // and a null value is stored as is instead of being unboxed.
        intent.putExtra("authorize_web_view", useSessionHeader);
        // The title and warning extras are added only when non-empty, so the receiving screen must
        // allow for their absence.
        if (toolbarTitle != null && !toolbarTitle.isEmpty()) {
            intent.putExtra("toolbar_title", toolbarTitle);
        }
        if (warningText != null && !warningText.isEmpty()) {
            intent.putExtra("warning_message", warningText);
        }
        return intent;
    }

    public static android.content.Intent createPerformanceIntent(Context context) {
        Intent intent = new Intent(context, PerformanceTabbedActivity.class);
        intent.putExtra("mWebURL", "https://www.acme.example/user/performance.html");
        intent.putExtra("toolbarTitle", "Performance");
        return intent;
    }

    public static void showErrorToast(Context context, ResponseBody response) {
        Gson gson = new Gson();
        if (response != null) {
            String text = null;
            try {
                // An OkHttp body can be read only once, so callers must not have consumed it
                // before this call.
                text = response.string();
                ResponseModel responseModel = gson.fromJson(text, ResponseModel.class);
                Log.d("ACME_LOG_", "Request Failed : " + responseModel.getMessage());
                Toast.makeText(context, "Request Failed : " + responseModel.getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Parsing failed, fallback to raw error
                Toast.makeText(context, "Request Failed : " + text, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "Something Went Wrong.!!", Toast.LENGTH_SHORT).show();

        }
    }

    public static void inflateMenu(Menu menu, MenuInflater inflater, int menuId) {
        // Clearing first keeps repeated calls from adding duplicate items.
        menu.clear();
        inflater.inflate(menuId, menu);
    }


}
