/*
 * One-argument Kotlin callbacks kept as sixteen shared singletons and told apart only by kind.
 * Every kind ignores its argument and returns Unit, except DRAG_ACCUMULATOR_LOG, which reads the
 * argument as a Number and logs its float value through Timber. The popups start their action
 * fields with these, so invoking an action before a real one is assigned does nothing.
 */
package app.gif.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class MediaCallback extends Lambda implements Function1 {
  public final int kind;
  public static final MediaCallback MEDIA_NOOP = new MediaCallback(1, 0);
  public static final MediaCallback NULLABLE_MEDIA_NOOP = new MediaCallback(1, 1);
  public static final MediaCallback SEARCH_NOOP = new MediaCallback(1, 2);
  public static final MediaCallback OPEN_NOOP = new MediaCallback(1, 3);
  public static final MediaCallback MEDIA_ID_NOOP = new MediaCallback(1, 4);
  public static final MediaCallback MEDIA_ACTION_NOOP = new MediaCallback(1, 5);
  public static final MediaCallback USERNAME_NOOP = new MediaCallback(1, 6);
  public static final MediaCallback STRING_NOOP = new MediaCallback(1, 7);
  public static final MediaCallback NON_NULL_MEDIA_NOOP = new MediaCallback(1, 8);
  public static final MediaCallback NULLABLE_STRING_NOOP = new MediaCallback(1, 9);
  public static final MediaCallback EVENT_NOOP = new MediaCallback(1, 10);
  public static final MediaCallback DRAG_ACCUMULATOR_LOG = new MediaCallback(1, 11);
  public static final MediaCallback TEXT_NOOP = new MediaCallback(1, 12);
  public static final MediaCallback QUERY_NOOP = new MediaCallback(1, 13);
  public static final MediaCallback LABEL_NOOP = new MediaCallback(1, 14);
  public static final MediaCallback VALUE_NOOP = new MediaCallback(1, 15);

  /**
   * arity goes to the Kotlin Lambda base class, and every singleton passes 1 to match Function1.
   */
  public MediaCallback(int arity, int kind) {
    super(arity);
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object value) {
    switch(this.kind) {
    case 0:
      return Unit.INSTANCE;
    case 1:
      return Unit.INSTANCE;
    case 2:
      return Unit.INSTANCE;
    case 3:
      return Unit.INSTANCE;
    case 4:
      return Unit.INSTANCE;
    case 5:
      return Unit.INSTANCE;
    case 6:
      return Unit.INSTANCE;
    case 7:
      return Unit.INSTANCE;
    case 8:
      return Unit.INSTANCE;
    case 9:
      return Unit.INSTANCE;
    case 10:
      return Unit.INSTANCE;
    // The argument must be a Number. A non-Number throws ClassCastException and null throws
    // NullPointerException. A value of 12.5 logs "dragAccumulator 12.5".
    case 11: {
      String message = "dragAccumulator " + ((Number)value).floatValue();
      Object[] args = new Object[0];
      Timber.Forest.d(message, args);
      return Unit.INSTANCE;
    }
    case 12:
      return Unit.INSTANCE;
    case 13:
      return Unit.INSTANCE;
    case 14:
      return Unit.INSTANCE;
    // Kind 15, VALUE_NOOP, lands in this default case.
    default:
      return Unit.INSTANCE;
    }
  }
}
