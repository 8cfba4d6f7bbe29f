package app.gif.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.User;

import kotlin.jvm.functions.Function1;

/**
 * The rows of ContextMenuPopup, by kind: 1 searches more by the media's user (searchAction gets
 * "@" and the username), 0 hands the media's id to openAction, 2 opens the media's page and 3
 * copies its link. Every kind closes the popup after acting, even when it skips its action for
 * want of a media item, a user or a context.
 */
public final class MenuItemClickHandler implements View.OnClickListener {
  public final ContextMenuPopup owner;
  public final int kind;

  public MenuItemClickHandler(ContextMenuPopup owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final void onClick(View v) {
    ContextMenuPopup popup = this.owner;
    Media media = popup.media;
    Context context = popup.context;
    switch(this.kind) {
    case 0:
      ((Function1)popup.openAction).invoke(media != null ? media.getId() : null);
      break;
    case 1: {
      User user = media != null ? media.getUser() : null;
      if (user != null && user.getUsername() != null) {
        ((Function1)popup.searchAction).invoke("@" + user.getUsername());
      }
      break;
    }
    case 2:
      if (media != null && context != null) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(media.getUrl()));
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
        intent.setFlags(268435456);
        context.startActivity(intent);
      }
      break;
    default:
      if (media != null && context != null) {
        ClipboardManager clipboard =
            (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("GIF link", media.getUrl()));
      }
    }
    popup.dismiss();
  }
}
