/*
 * Reports a long press on the emoji at a fixed position in an EmojiPickerPopup by passing that
 * entry of emojiList to the popup's onEmojiLongPressed callback. Returning true marks the long
 * press as consumed, so the view does not also run a click.
 */
package app.gif.popup;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongClickHandler implements View.OnLongClickListener {
  public final EmojiPickerPopup owner;
  public final int index;

  public LongClickHandler(EmojiPickerPopup owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final boolean onLongClick(View v) {
    EmojiPickerPopup owner = this.owner;
    Lambda callback = owner.onEmojiLongPressed;
    ArrayList emojis = owner.emojiList;
    ((Function1)callback).invoke(emojis.get(this.index));
    return true;
  }
}
