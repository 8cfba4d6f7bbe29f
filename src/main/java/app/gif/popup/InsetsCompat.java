/*
 * Static helpers around Android platform calls: they read an SDK extension version, build window
 * insets animations and their bounds, and set insets on a WindowInsets.Builder. Each helper
 * forwards its arguments unchanged to the matching platform constructor or method, and noOp does
 * nothing.
 */
package app.gif.popup;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsCompat {
  public static int getExtensionVersion() {
    return SdkExtensions.getExtensionVersion(1000000);
  }

  public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
    return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
  }

  public static WindowInsetsAnimation createAnimation(
      int typeMask, Interpolator interpolator, long durationMillis
  ) {
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }

  public static void noOp() {}

  public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets inset) {
    builder.setInsets(typeMask, inset);
  }
}
