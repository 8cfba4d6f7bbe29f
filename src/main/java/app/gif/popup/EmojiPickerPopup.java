package app.gif.popup;

import android.widget.PopupWindow;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

/**
 * The GIF picker's emoji popup: its emojis, and the callbacks a tap (ClickHandler kind 0) or a
 * long press (LongClickHandler) on one of them calls. Nothing in the app opens it.
 */
public class EmojiPickerPopup extends PopupWindow {
  public ArrayList emojiList = new ArrayList<>();
  public Lambda onEmojiSelected;
  public Lambda onEmojiLongPressed;

  /** Closes the popup, as a touch outside it does (TouchHandler kind 0). */
  public void close() {
    dismiss();
  }
}
