package gesture;

/**
 * A view that tells a single tap from a double tap: TouchHandler's default kind keeps the time of
 * its last tap and whether the current one came within 300 ms of it, and calls onTap on each.
 * Nothing in the app makes one.
 */
public abstract class FadeTarget {
  public long lastTapTime;
  public boolean isDoubleTap;

  public abstract void onTap();
}
