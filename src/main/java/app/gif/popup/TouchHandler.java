/*
 * Touch listener whose behavior and target class are picked by kind; every kind returns false
 * except a locked StudyTopicDetailsActivity, which swallows move events. Kind 1 times a press on a
 * MessageChatActivity, kind 0 closes an EmojiPickerPopup, kind 2 checks scrollLocked, and any
 * other kind runs tap and double-tap detection on a FadeTarget.
 */
package app.gif.popup;

import android.view.MotionEvent;
import android.view.View;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.StudyTopicDetailsActivity;

import gesture.FadeTarget;

public final class TouchHandler implements View.OnTouchListener {
  public final Object target;
  public final int kind;

  public TouchHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Kind 1 (the chat's microphone button) runs here; the other kinds still wait on library
    // roles R8 merged in.
    if (this.kind != 1) {
      return onTouchMerged(v, event);
    }
    MessageChatActivity activity = (MessageChatActivity)this.target;
    int action = event.getAction();
    if (action != 0) {
      // a move more than 300 ms after touch-down starts the recording, once
      if (action == 2 && System.currentTimeMillis() - activity.recordStartTime > 300L && activity.recorder == null) {
        activity.setRecording(true);
      }
    } else {
      // Touch-down (0) stores the start time that later moves are measured against.
      activity.recordStartTime = System.currentTimeMillis();
    }
    return false;
  }

  private boolean onTouchMerged(View v, MotionEvent event) {
    switch(this.kind) {
    case 0:
      ((EmojiPickerPopup)this.target).close();
      return false;
    case 2:
      // consumes move events while the topic view is locked
      return ((StudyTopicDetailsActivity)this.target).state.scrollLocked ? event.getAction() == 2 : false;
    default: {
      FadeTarget target = (FadeTarget)this.target;
      // Only finger-up (1) counts as a tap.
      if (event.getAction() == 1) {
        long elapsed = System.currentTimeMillis() - target.lastTapTime;
        boolean outsideDoubleTapWindow;
        // Taps 0 to 300 ms apart keep isDoubleTap as the previous tap left it (true), so onTap
        // sees a double tap. A gap of 250 ms keeps the flag, while 400 ms or a negative gap clears
        // it first.
        if (0L <= elapsed && elapsed <= 300L) {
          outsideDoubleTapWindow = false;
        } else {
          outsideDoubleTapWindow = true;
        }

        if (outsideDoubleTapWindow) {
          target.isDoubleTap = false;
        }

        target.onTap();
        // Set after onTap so that the next tap's window check finds it true.
        target.isDoubleTap = true;
        target.lastTapTime = System.currentTimeMillis();
      }

      return false;
    }
    }
  }
}
