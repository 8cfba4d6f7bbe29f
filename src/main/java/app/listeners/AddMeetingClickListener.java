/*
 * Handles the three buttons of the add-meeting screen, with the constructor's kind choosing the
 * action: 0 adds files, 1 opens participant selection, and any other value checks the form and
 * saves. All state lives on the AddMeetingActivity passed in, whose localFiles, contacts and
 * meeting fields are read and written here. A valid form is saved in one of two ways. With no
 * local files the activity saves at once with an empty string. Otherwise the files are shared
 * first and an AddMeetingListener receives the outcome.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.AppUtils;
import app.ui.MediaFiles;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.view_model.FileSharingViewModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class AddMeetingClickListener implements View.OnClickListener {

    public final int kind;
    public final AddMeetingActivity activity;

    public AddMeetingClickListener(AddMeetingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddMeetingActivity context = activity;
        switch (kind) {
            case 0:
                // Picking is allowed only while the count is below the limit; with a limit of 5
                // and 5 files already chosen, the toast shows instead. uploadLocalFiles runs
                // before the picker opens.
                if (context.localFiles.size() < context.maxFileCount) {
                    context.uploadLocalFiles();
                    MediaFiles.openFilePicker(false);
                    return;
                } else {
                    Toast.makeText(context.activity, "You Cannot Add More Files, Please Remove Already Selected Files OR From Uploaded Files & Try Again", Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:
                int initialIndex = AddMeetingActivity.INITIAL_INDEX;
                context.getClass();
                Intent i = new Intent(context, AddParticipantsActivity.class);
                // The current contacts go out under "selectedContacts", the same extra name
                // AddMeetingListener.onActivityResult reads back to replace the list.
                i.putParcelableArrayListExtra("selectedContacts", context.contacts);
                i.putExtra("include_groups", true);
                context.activityResultLaunch.launch(i);
                return;
            default:
                // A meeting created here is kept on the activity and reused on the next tap, so
                // fields set by an earlier rejected attempt stay on it.
                if (context.meeting == null) {
                    context.meeting = new ModelMeeting();
                }
                CharSequence detailText = context.detailInput.getText();
                Objects.requireNonNull(detailText);
                int detailLength = detailText.length();
                // An empty detail is skipped, so any value already on the meeting is kept.
                if (detailLength > 0) {
                    context.meeting.setDetail(context.detailInput.getText().toString());
                }
                CharSequence titleText = context.nameInput.getText();
                Objects.requireNonNull(titleText);
                // res starts as the title length and works as the pass flag: any failing field
                // sets it to 0, and only a nonzero value at the end saves. A title "Demo" gives 4,
                // but if the duration then fails, res becomes 0 and nothing is sent.
                int res = titleText.length();
                if (res > 0) {
                    context.binding.titleLayout.setErrorEnabled(false);
                    context.meeting.setName(context.nameInput.getText().toString());
                } else {
                    context.binding.titleLayout.setErrorEnabled(true);
                    context.binding.titleLayout.setError("Please Input Title");
                    res = 0;
                }
                CharSequence durationText = context.durationInput.getText();
                Objects.requireNonNull(durationText);
                int durationLength = durationText.length();
                if (durationLength > 0) {
                    context.binding.durationLayout.setErrorEnabled(false);
                    // Text such as "abc", or a number too large for int, throws here and gets the
                    // same error as an empty field.
                    try {
                        context.meeting.setDuration(Integer.parseInt(context.durationInput.getText().toString()));
                    } catch (NumberFormatException e) {
                        context.binding.durationLayout.setErrorEnabled(true);
                        context.binding.durationLayout.setError("Please Input Meeting Duration (in Minutes)");
                        res = 0;
                    }
                } else {
                    context.binding.durationLayout.setErrorEnabled(true);
                    context.binding.durationLayout.setError("Please Input Meeting Duration (in Minutes)");
                    res = 0;
                }
                CharSequence startText = context.startTimeInput.getText();
                Objects.requireNonNull(startText);
                int startLength = startText.length();
                // The text must be non-empty and must parse in yyyy-MM-dd HH:mm form; the raw
                // text, not the parsed value, is stored on the meeting.
                if (startLength > 0 && AppUtils.parseToLocalZone(context.startTimeInput.getText().toString(), "yyyy-MM-dd HH:mm") != null) {
                    context.binding.startTimeLayout.setErrorEnabled(false);
                    context.meeting.setStartTime(context.startTimeInput.getText().toString());
                } else {
                    context.binding.startTimeLayout.setErrorEnabled(true);
                    context.binding.startTimeLayout.setError("Please Select Meeting Date & Time");
                    res = 0;
                }
                // selectedType must be one of the codes in typeCodes; anything else, including a
                // type never chosen, fails.
                if (context.typeCodes.contains(context.selectedType)) {
                    ((TextInputLayout) context.binding.typeLayout).setErrorEnabled(false);
                    context.meeting.setType(context.selectedType);
                } else {
                    ((TextInputLayout) context.binding.typeLayout).setErrorEnabled(true);
                    ((TextInputLayout) context.binding.typeLayout).setError("Please Select Meeting Type");
                    res = 0;
                }
                // Every field has already been checked and shown its own error, so one tap flags
                // all problems together.
                if (res != 0) {
                    if (!context.localFiles.isEmpty()) {
                        FileSharingViewModel fileSharingViewModel = context.inviteeViewModel;
                        ArrayList list = context.localFiles;
                        String tag = MediaFiles.messagesFolder;
                        int intValue = ThreadLocalRandom.current().nextInt(10000);
                        Locale locale = Locale.ENGLISH;
                        // nextInt(10000) gives 0 to 9999, and %04d pads it to four digits, so 42
                        // becomes "0042".
                        String reqCode = String.format(locale, "%04d", intValue);
                        AddMeetingListener meetingListener = new AddMeetingListener(context);
                        fileSharingViewModel.getClass();
                        FileSharingViewModel.shareFiles(context.activity, list, reqCode, "iCalendar", meetingListener);
                    } else {
                        context.saveMeeting("");
                    }
                }
        }
    }
}
