/*
 * Dispatches a click to one of three targets chosen by kind, casting the shared target field to
 * match. Kind 0 sends the emoji at index to an EmojiPickerPopup's callback and closes it. Kind 1
 * gathers bitmaps from an ImageCollectionView's preview list for its onMoreClicked listener. Any
 * other kind selects an option in an OptionAdapter's spinner and dismisses the spinner popup.
 */
package app.gif.popup;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import images.ImageItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pereira.agnaldo.previewimgcol.ImageCollectionView;
import picker.OptionAdapter;
import picker.OptionSpinner;

public final class ClickHandler implements View.OnClickListener {
  public final Object target;
  public final int index;
  public final int kind;

  public ClickHandler(Object target, int index, int kind) {
    this.kind = kind;
    this.target = target;
    this.index = index;
  }

  @Override
  public final void onClick(View v) {
    switch(this.kind) {
    case 0: {
      EmojiPickerPopup popup = (EmojiPickerPopup)this.target;
      Lambda callback = popup.onEmojiSelected;
      ArrayList emojis = popup.emojiList;
      ((Function1)callback).invoke(emojis.get(this.index));
      popup.close();
      break;
    }
    case 1: {
      ImageCollectionView collectionView = (ImageCollectionView)this.target;
      ArrayList previewImages = collectionView.previewImages;
      // The sublist begins one before index and runs to the end; with index 3 and five preview
      // images it covers positions 2 to 4.
      int start = this.index - 1;
      List remaining = previewImages.subList(start, previewImages.size());
      ArrayList bitmaps = new ArrayList<>();
      for (ImageItem item : (Iterable<ImageItem>)remaining) {
        Bitmap bitmap = item.bitmap;
        // Items with no bitmap are skipped, so the list handed on can be shorter than the sublist,
        // or empty.
        if (bitmap == null) {
          continue;
        }
        bitmaps.add(bitmap);
      }
      List result = CollectionsKt.toList(bitmaps);
      Function1 listener = collectionView.onMoreClicked;
      if (listener != null) {
        listener.invoke(result);
      }
      break;
    }
    default: {
      OptionAdapter adapter = (OptionAdapter)this.target;
      int selected = adapter.selectedIndex;
      OptionSpinner spinner = adapter.owner;
      // Tapping the option that is already selected skips select, but the popup is still
      // dismissed.
      if (this.index != selected) {
        OptionSpinner.select(spinner, adapter.options[this.index]);
      }

      spinner.popup.dismiss();
    }
    }

  }
}
