/*
 * A PopupWindow that holds a selected binding, an action listener and a drag callback;
 * DismissHandler's default kind clears selection.
 */
package app.gif.popup;

import android.widget.PopupWindow;

import app.actions.ActionHandler;
import app.binding.AttendanceBinding;

public final class PickerPopup extends PopupWindow {
  public AttendanceBinding selection;
  public ActionHandler listener;
  public DragReleaseCallback dragHandler;
}
