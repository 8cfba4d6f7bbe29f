/*
 * Routes clicks inside a MediaPreviewPopup by kind, and every kind ends by dismissing the popup.
 * Kinds 0 and 1 only dismiss. Kind 2 opens the media URL with a VIEW intent, kind 3 passes the
 * media id to secondaryAction, kind 4 passes the uploader's username to primaryAction, and any
 * other kind passes the whole media to tertiaryAction. Each action field is cast to Function1 at
 * click time.
 */
package app.gif.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.User;

import kotlin.jvm.functions.Function1;

public final class MenuClickHandler implements View.OnClickListener {
  public final int kind;
  public final MediaPreviewPopup owner;

  public MenuClickHandler(MediaPreviewPopup owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    switch(this.kind) {
    case 0:
      this.owner.dismiss();
      break;
    case 1:
      this.owner.dismiss();
      break;
    case 2: {
      MediaPreviewPopup popup = this.owner;
      Context context = popup.context;
      // With a null context no intent is sent, but the popup is still dismissed.
      if (context != null) {
        Intent intent = new Intent("android.intent.action.VIEW");
        Media media = popup.media;
        intent.setData(Uri.parse(media != null ? media.getUrl() : null));
        intent.setFlags(268435456);
        context.startActivity(intent);
      }

      popup.dismiss();
      break;
    }
    case 3: {
      MediaPreviewPopup popup = this.owner;
      ((Function1)popup.secondaryAction).invoke(popup.media.getId());
      popup.dismiss();
      break;
    }
    case 4: {
      MediaPreviewPopup popup = this.owner;
      User user = popup.media.getUser();
      // Media without a user skips the callback but still dismisses the popup.
      if (user != null) {
        ((Function1)popup.primaryAction).invoke(user.getUsername());
      }

      popup.dismiss();
      break;
    }
    default: {
      MediaPreviewPopup popup = this.owner;
      ((Function1)popup.tertiaryAction).invoke(popup.media);
      popup.dismiss();
    }
    }

  }
}
