/*
 * Runs cleanup when a popup is dismissed, choosing the target class by kind. Kind 0 closes an
 * EmojiPickerPopup. Kind 1 drops a MediaPreviewPopup's view binding and releases its video player
 * if one was created. Any other kind clears a PickerPopup's selection.
 */
package app.gif.popup;

import android.widget.PopupWindow;

import java.util.Objects;

import video.VideoPlayer;

public final class DismissHandler implements PopupWindow.OnDismissListener {
  public final Object target;
  public final int kind;

  public DismissHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDismiss() {
    switch(this.kind) {
    case 0:
      ((EmojiPickerPopup)this.target).close();
      break;
    case 1: {
      MediaPreviewPopup popup = (MediaPreviewPopup)this.target;
      popup.binding = null;
      VideoPlayer player = popup.preview;
      if (player != null) {
        player.release();
      }
      break;
    }
    default: {
      PickerPopup popup = (PickerPopup)this.target;
      popup.selection = null;
      Objects.requireNonNull(popup.dragHandler);
    }
    }

  }
}
