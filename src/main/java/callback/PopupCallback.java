package callback;

import app.gif.popup.MediaPreviewPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument callback of the GIF preview popup, written from its one caller: MediaPreviewPopup
 * makes kind 6 for its video view, where a tap closes the popup as a tap on the media does.
 */
public final class PopupCallback extends Lambda implements Function0 {
  public final int kind;
  public final Object target;

  public PopupCallback(int kind, Object target) {
    super(0);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    ((MediaPreviewPopup)this.target).dismiss();
    return Unit.INSTANCE;
  }
}
