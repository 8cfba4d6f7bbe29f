package dialogs;

import android.media.MediaRecorder;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.listeners.MeetingDetailsResultObserver;
import app.listeners.PeriodicUiTask;
import app.ui.AppUtils;
import app.ui.BooleanCallback;
import app.ui.TimeSlotCallback;
import app.ui.list.DateSelectionListener;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.R;
import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.fragment.CalendarViewFragment;
import com.app.iblib.repository.MeetingDetailsCallback;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Timer;

/**
 * Callback shared by several screens; kind picks the screen and the type of target. Kind 9 is the
 * month calendar of CalendarViewFragment (extra = the fragment's view). Kinds 3 and 4 take the
 * time picked in a TimeSlotDialog after the date (extra = the one-element String[] the date went
 * into): 3 fills AddMeetingActivity's start time, 4 duplicates MeetingDetailsActivity's meeting at
 * that date and time. Kind 5 starts a chat's voice note once RECORD_AUDIO is granted (target =
 * the MessageChatActivity, extra = the Timer its elapsed time is shown by).
 */
public final class DialogHelper implements DateSelectionListener, TimeSlotCallback, BooleanCallback {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DialogHelper(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onDateSelected(LocalDate selectedDate) {
        switch (kind) {
            case 9:
            default: {
                CalendarViewFragment fragment = (CalendarViewFragment) target;
                // The tapped day goes to the activity-scoped view model, which the meeting screen
                // observes; the month shown here stays as it is.
                fragment.viewModel.selectedDate.setValue(selectedDate);
                return;
            }
        }
    }

    @Override
    public void onTimeSelected(String time) {
        String dateTime = ((String[]) extra)[0] + " " + time;
        switch (kind) {
            case 3: {
                // The field shows local time as "yyyy-MM-dd HH:mm"; the click listener checks it with
                // that pattern and saveMeeting converts it to the server's zone.
                ((AddMeetingActivity) target).startTimeInput.setText(dateTime);
                return;
            }
            case 4:
            default: {
                MeetingDetailsActivity activity = (MeetingDetailsActivity) target;
                // The copy goes to the same meeting path with the new time, in the server's zone;
                // MeetingDetailsResultObserver kind 2 confirms it.
                MutableLiveData liveData = new MutableLiveData();
                ApiClient.getSessionApi().getMeetingAtTime(activity.meeting.getId(), AppUtils.toIndiaTime(dateTime))
                        .enqueue(new MeetingDetailsCallback(liveData, activity.activity, 0));
                liveData.observe(activity, new MeetingDetailsResultObserver(activity, 2));
                return;
            }
        }
    }

    /**
     * The voice note is recorded into the cache folder, where the chat's other attachments wait
     * until they are sent (MediaFiles.deleteLocalFile removes it there). While it records, the
     * attachment row shows its running time and the row's clear button stops it.
     */
    @Override
    public void onResult(boolean granted) {
        MessageChatActivity activity = (MessageChatActivity) target;
        if (!granted || activity.recorder != null) {
            return;
        }
        File file = new File(activity.getCacheDir(), "voice-note-" + System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            Toast.makeText(activity, "Unable To Record Audio", Toast.LENGTH_SHORT).show();
            return;
        }
        recorder.start();
        activity.recorder = recorder;
        ModelLocalFile voiceNote = new ModelLocalFile();
        voiceNote.setFile(file);
        voiceNote.setFilePath(file.getAbsolutePath());
        voiceNote.setFileName(file.getName());
        activity.pendingFile = voiceNote;
        activity.attachPanel.setVisibility(View.GONE);
        activity.previewImage.setImageResource(R.drawable.ic_audio);
        activity.clearAttachButton.setImageResource(R.drawable.ic_stop);
        activity.attachmentLayout.setVisibility(View.VISIBLE);
        ((Timer) extra).scheduleAtFixedRate(new PeriodicUiTask(2, activity), 0, 1000);
    }
}
