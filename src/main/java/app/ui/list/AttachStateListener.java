/*
 * Implements the View attach-state callbacks in one class, where kind picks the behavior and
 * target holds the object it acts on, cast to a different type for each kind. Kind 0 pauses an
 * ExoPlayer when its view leaves the window and does nothing on attach. Kind 1 adds a
 * touch-exploration listener to a TouchAwareView's AccessibilityManager on attach and removes one
 * on detach. Kind 2 unregisters itself and refreshes a view's accessibility on its first attach.
 * Kind 3 and every other kind remove a global layout listener on detach and then unregister
 * themselves.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import app.accessibility.TouchExplorationListener;
import androidx.media3.exoplayer.ExoPlayer;
import app.popup.LayoutWatcher;
import app.popup.PopupLayoutWatcher;
import app.textfield.TouchAwareView;
import app.viewcompat.ViewAccessibility;
import app.viewcompat.ViewTags;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public AttachStateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void onAttach(View view) {
    }

    private final void onDetach(View view) {
    }

    private final void onRecycle(View view) {
    }

    private final void onReset(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        AccessibilityManager accessibilityManager;
        Object obj = this.target;
        // Kind 0 acts only on detach, so attach returns at once and every other kind goes to
        // onAttachMerged.
        switch (this.kind) {
            case 0:
                return;
            default:
                onAttachMerged(view);
                return;
        }
    }

    // The other kinds are library roles R8 merged in; they still wait on those libraries'
    // internals.
    private void onAttachMerged(View view) {
        AccessibilityManager accessibilityManager;
        Object obj = this.target;
        switch (this.kind) {
            case 1:
                TouchAwareView touchAwareView = (TouchAwareView) obj;
                ActionDispatcher listener = touchAwareView.listener;
                if (listener != null && (accessibilityManager = touchAwareView.accessibilityManager) != null) {
                    WeakHashMap weakHashMap = ViewTags.viewMap;
                    // The listener is added only while the target view is still attached, so a
                    // late callback for a view that has already left the window registers nothing.
                    if (!touchAwareView.isAttachedToWindow()) {
                        return;
                    }
                    accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListener(listener));
                    return;
                }
                return;
            case 2:
                View view2 = (View) obj;
                // Removing this listener before the update means the accessibility refresh runs on
                // the first attach only.
                view2.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap2 = ViewTags.viewMap;
                ViewAccessibility.update(view2);
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        AccessibilityManager accessibilityManager;
        switch (this.kind) {
            case 0:
                ((ExoPlayer) this.target).setPlayWhenReady(false);
                return;
            default:
                onDetachMerged(view);
                return;
        }
    }

    // As on attach, the other kinds are library roles R8 merged in.
    private void onDetachMerged(View view) {
        AccessibilityManager accessibilityManager;
        switch (this.kind) {
            case 1:
                TouchAwareView touchAwareView = (TouchAwareView) this.target;
                ActionDispatcher listener = touchAwareView.listener;
                // Nothing is removed when the listener or the AccessibilityManager is missing,
                // which mirrors the checks made on attach.
                if (listener == null || (accessibilityManager = touchAwareView.accessibilityManager) == null) {
                    return;
                }
                accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListener(listener));
                return;
            case 2:
                // Kind 2 does all its work on attach.
                return;
            case 3:
                LayoutWatcher collapsingToolbarLayout = (LayoutWatcher) this.target;
                ViewTreeObserver viewTreeObserver = collapsingToolbarLayout.viewTreeObserver;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive cannot be used, so the view's
                    // current observer replaces the stored one before the layout listener is
                    // removed from it.
                    if (!viewTreeObserver.isAlive()) {
                        collapsingToolbarLayout.viewTreeObserver = view.getViewTreeObserver();
                    }
                    collapsingToolbarLayout.viewTreeObserver.removeGlobalOnLayoutListener(collapsingToolbarLayout.layoutListener);
                }
                // Unregistering after cleanup makes this listener run once per registration.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                // Every kind other than 0 to 3 lands here and does the same cleanup as kind 3,
                // this time on a PopupLayoutWatcher.
                PopupLayoutWatcher popupLayout = (PopupLayoutWatcher) this.target;
                ViewTreeObserver viewTreeObserver2 = popupLayout.viewTreeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        popupLayout.viewTreeObserver = view.getViewTreeObserver();
                    }
                    popupLayout.viewTreeObserver.removeGlobalOnLayoutListener(popupLayout.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
