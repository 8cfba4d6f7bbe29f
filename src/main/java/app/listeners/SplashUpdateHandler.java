package app.listeners;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.gif.popup.ActionClickListener;
import app.gif.popup.ActionDispatchListener;
import app.logging.AppLogger;
import app.media.ItemSectionBinding;
import app.messagebar.MessageBar;
import app.messagebar.MessageBarCallback;
import app.messagebar.MessageBarRecord;

import com.app.iblib.activity.SplashScreenActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;

/**
 * Handles install-state updates from the Play Core in-app update flow for the splash screen.
 */
public final class SplashUpdateHandler {

    public final SplashScreenActivity activity;

    public SplashUpdateHandler(SplashScreenActivity splashActivity) {
        activity = splashActivity;
    }

    public final void handleUpdateState(zza updateState) {
        SplashScreenActivity self = activity;
        int defaultValue = SplashScreenActivity.DEFAULT_VALUE;
        self.getClass();
        int status = updateState.a;
        if (status == 1) { // DOWNLOAD_PENDING
            AppLogger.logger.d("UPDATE STATUS : Download Pending");
        }
        // A downloaded update shows a bar with a RESTART action. restartListener is built first
        // because the action click handler wraps it.
        if (status == 11) { // DOWNLOADED
            AppLogger.logger.d("UPDATE STATUS : Downloaded");
            ActionClickListener restartListener = new ActionClickListener(23, activity);
            View view = self.binding.root;
            View parent = view;
            ViewGroup newParent = null;
            // Walk up to the nearest CoordinatorLayout or content frame to host the bar
            do {
                // A CoordinatorLayout ends the walk at once. The android.R.id.content frame also
                // ends it. Any other FrameLayout is remembered while the walk continues, so the
                // outermost such frame below content becomes the fallback.
                if (parent instanceof CoordinatorLayout) {
                    newParent = (ViewGroup) parent;
                    break;
                }
                if (parent instanceof FrameLayout) {
                    if (parent.getId() == android.R.id.content) {
                        newParent = (ViewGroup) parent;
                        break;
                    }
                    newParent = (ViewGroup) parent;
                }
                if (parent != null) {
                    ViewParent nextParent = parent.getParent();
                    parent = (nextParent instanceof View) ? (View) nextParent : null;
                }
            } while (parent != null);
            // Reached only when no ancestor is a CoordinatorLayout or a FrameLayout.
            if (newParent == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context2 = newParent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context2);
            TypedArray attributes = context2.obtainStyledAttributes(MessageBar.STYLE_ATTRS);
            // Both style attributes must resolve (not -1) for the first layout to be used;
            // otherwise the other layout is inflated.
            int buttonStyle = attributes.getResourceId(0, -1);
            int textStyle = attributes.getResourceId(1, -1);
            // The TypedArray must not be read after recycle, so both values are taken first.
            attributes.recycle();
            int layoutId = buttonStyle != -1 && textStyle != -1 ? 2131558715 : 2131558544;
            SnackbarContentLayout contentView = (SnackbarContentLayout) inflater.inflate(layoutId, newParent, false);
            MessageBar snackbar = new MessageBar(context2, newParent, contentView, contentView);
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
            TextView messageView = contentLayout.getMessageView();
            messageView.setText("An update has just been downloaded.");
            // -2 is Snackbar's indefinite length, so the bar stays until it is dismissed or its
            // action is used.
            snackbar.duration = -2;
            Button actionButton = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            // "RESTART" is a non-empty literal, so this branch always runs.
            if (!TextUtils.isEmpty("RESTART")) {
                snackbar.hasAction = true;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("RESTART");
                ActionDispatchListener clickHandler = new ActionDispatchListener(snackbar, 10, restartListener);
                actionButton.setOnClickListener(clickHandler);
            } else {
                actionButton.setVisibility(View.GONE);
                actionButton.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            int actionColor = activity.getColor(android.R.color.white);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(actionColor);
            ItemSectionBinding manager = ItemSectionBinding.getInstance();
            int duration = snackbar.duration;
            int timeoutMillis = -2;
            // An indefinite bar keeps -2 and skips accessibility timing. On API 29+, flags 3
            // (icons and text) plus 4 (controls, when there is an action) ask AccessibilityManager
            // for a recommended timeout. Below 29, a bar with an action under touch exploration
            // stays indefinite so it can be reached.
            if (duration != -2) {
                if (Build.VERSION.SDK_INT >= 29) {
                    int flags = 0;
                    if (snackbar.hasAction) {
                        flags = 4;
                    }
                    timeoutMillis = snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration, flags | 3);
                } else if (!snackbar.hasAction || !snackbar.accessibilityManager.isTouchExplorationEnabled()) {
                    timeoutMillis = duration;
                }
            }
            MessageBarCallback callback = snackbar.managerCallback;
            // Queue the bar, or refresh its timeout if it is already showing
            synchronized (manager.lock) {
                // If this bar is already current, only its timeout is restarted.
                if (manager.isCurrent(callback)) {
                    MessageBarRecord current = (MessageBarRecord) manager.currentRecord;
                    current.duration = timeoutMillis;
                    ((Handler) manager.handler).removeCallbacksAndMessages(current);
                    manager.scheduleTimeout((MessageBarRecord) manager.currentRecord);
                    return;
                }
                MessageBarRecord next = (MessageBarRecord) manager.nextRecord;
                // A bar already queued next keeps its record and only takes the new duration;
                // otherwise it replaces whatever was queued.
                if (next != null && next.callbackRef.get() == callback) {
                    ((MessageBarRecord) manager.nextRecord).duration = timeoutMillis;
                } else {
                    manager.nextRecord = new MessageBarRecord(timeoutMillis, callback);
                }
                MessageBarRecord current = (MessageBarRecord) manager.currentRecord;
                // When the current bar is cancelled, the new record stays queued in nextRecord.
                // Otherwise the current record is cleared and the next is shown at once.
                if (current != null && manager.cancelRecord(current, 4)) {
                    return;
                }
                manager.currentRecord = null;
                manager.showNextRecord();
                return;
            }
        }
        // A failed, cancelled or unknown install state logs the failure and clears
        // updateInProgress. continueStartup runs only for a negative error code.
        if (status == 5 || status == 6 || status == 0) {
            int errorCode = updateState.d;
            Object[] args = {status, errorCode};
            AppLogger.logger.d("UPDATE FAILED : %s, ERROR : %s", args);
            self.updateInProgress = false;
            if (errorCode < 0) {
                self.continueStartup();
            }
        }
    }
}
