/*
 * Draws a Path filled with a vertical linear gradient, running from startColor at the top to
 * endColor at height, with a centered shadow layer of shadowRadius around it. Its intrinsic size
 * comes from the width and height given to the constructor, and it reports itself as translucent.
 */
package app.gif.popup;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShadowDrawable extends Drawable {
  public final Paint paint;
  public final int height;
  public final int startColor;
  public final int endColor;
  public final Float shadowRadius;
  public final Path path;
  public final int width;

  public ShadowDrawable(
      Paint paint,
      int height,
      int startColor,
      int endColor,
      Float shadowRadius,
      Path path,
      Paint backgroundPaint,
      int width
  ) {
    super();
    this.paint = paint;
    this.height = height;
    this.startColor = startColor;
    this.endColor = endColor;
    this.shadowRadius = shadowRadius;
    this.path = path;
    this.width = width;
  }

  @Override
  public void draw(Canvas canvas) {
    this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
    this.paint.setStrokeWidth(1.0F);
    // The shader is rebuilt on each draw. CLAMP holds the end colors outside 0 to height, so a
    // path taller than height stays endColor below that point.
    this.paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, (float)this.height, this.startColor, this.endColor, Shader.TileMode.CLAMP));
    // shadowRadius is unboxed here, so a null radius throws NullPointerException on draw. Offsets
    // of 0,0 center the shadow on the path.
    this.paint.setShadowLayer(this.shadowRadius.floatValue(), 0.0F, 0.0F, -7829368);
    canvas.drawPath(this.path, this.paint);
  }

  @Override
  public int getIntrinsicHeight() {
    return this.height;
  }

  @Override
  public int getIntrinsicWidth() {
    return this.width;
  }

  @Override
  public int getOpacity() {
    return -3;
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }
}
