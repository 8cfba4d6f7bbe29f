package dialogs;

import android.app.Dialog;
import android.text.Editable;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.listeners.TimetableDetailsObserver;
import app.ui.DialogTextListener;

import com.app.iblib.activity.TimetableDetailsActivity;
import com.app.iblib.repository.ResultCallback;

/**
 * Positive action of a confirmation dialog, picked by kind. Kind 14 (the only one the app builds)
 * deletes the timetable entry shown by the TimetableDetailsActivity in target; the screen closes
 * once the server confirms. A cancel only dismisses the dialog.
 */
public final class DialogActionListener implements DialogTextListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDialogAttached(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onTextChanged(Dialog dialog, Editable text) {
        switch (kind) {
            default: {
                TimetableDetailsActivity activity = (TimetableDetailsActivity) target;
                MutableLiveData liveData = new MutableLiveData();
                ApiClient.getTimetableApi().deleteTimetable(activity.timetable.getId()).enqueue(new ResultCallback(liveData, activity, 4));
                liveData.observe(activity, new TimetableDetailsObserver(activity, 1));
                dialog.dismiss();
            }
        }
    }
}
