/*
 * Zero-argument Kotlin callbacks kept as five shared singletons and told apart only by kind. Every
 * invoke returns Unit, and only kinds 2 and 3 (DRAG_MOVE and DRAG_END) also write a "dragRelease"
 * debug line through Timber.
 */
package app.gif.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class DragReleaseCallback extends Lambda implements Function0 {
  public final int kind;
  public static final DragReleaseCallback DRAG_CANCEL = new DragReleaseCallback(0, 4);
  public static final DragReleaseCallback IDLE = new DragReleaseCallback(0, 0);
  public static final DragReleaseCallback DRAG_END = new DragReleaseCallback(0, 3);
  public static final DragReleaseCallback DRAG_MOVE = new DragReleaseCallback(0, 2);
  public static final DragReleaseCallback DRAG_START = new DragReleaseCallback(0, 1);

  /**
   * arity goes to the Kotlin Lambda base class, and every instance here passes 0 to match
   * Function0.
   */
  public DragReleaseCallback(int arity, int kind) {
    super(arity);
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch(this.kind) {
    case 0:
      return Unit.INSTANCE;
    case 1:
      return Unit.INSTANCE;
    case 2: {
      Object[] args = new Object[0];
      Timber.Forest.d("dragRelease", args);
      return Unit.INSTANCE;
    }
    case 3: {
      Object[] args = new Object[0];
      Timber.Forest.d("dragRelease", args);
      return Unit.INSTANCE;
    }
    default:
      return Unit.INSTANCE;
    }
  }
}
