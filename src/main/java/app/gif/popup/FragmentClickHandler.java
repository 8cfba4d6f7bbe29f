/*
 * Handles clicks on a HolidayViewHolder by kind, and every kind finishes by calling the owner's
 * a0(false, false). Kinds 0 and 1 do only that. Kind 2 passes the media id to secondaryAction,
 * kind 3 passes the whole media to tertiaryAction, and kind 4 passes the uploader's username to
 * primaryAction. Any other kind opens the media URL with a VIEW intent. Kinds 2, 4 and the default
 * read media without a null check.
 */
package app.gif.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentClickHandler implements View.OnClickListener {
  public final HolidayViewHolder owner;
  public final int kind;

  public FragmentClickHandler(HolidayViewHolder owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    switch(this.kind) {
    case 0:
      this.owner.a0(false, false);
      break;
    case 1:
      this.owner.a0(false, false);
      break;
    case 2: {
      HolidayViewHolder dialog = this.owner;
      Object action = dialog.secondaryAction;
      Media media = dialog.media;
      ((Function1)action).invoke(media.getId());
      dialog.a0(false, false);
      break;
    }
    case 3: {
      HolidayViewHolder dialog = this.owner;
      Lambda action = dialog.tertiaryAction;
      Media media = dialog.media;
      ((Function1)action).invoke(media);
      dialog.a0(false, false);
      break;
    }
    case 4: {
      HolidayViewHolder dialog = this.owner;
      Media media = dialog.media;
      User user = media.getUser();
      // If the media has no user, the username callback is skipped, but a0 is still called.
      if (user != null) {
        ((Function1)dialog.primaryAction).invoke(user.getUsername());
      }

      dialog.a0(false, false);
      break;
    }
    default: {
      HolidayViewHolder dialog = this.owner;
      Context context = dialog.j();
      // When j() gives no Context, no activity is started, but a0 still runs.
      if (context != null) {
        Media media = dialog.media;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(media.getUrl()));
        intent.setFlags(268435456);
        context.startActivity(intent);
      }

      dialog.a0(false, false);
    }
    }

  }
}
