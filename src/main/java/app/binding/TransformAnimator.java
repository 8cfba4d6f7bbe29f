/*
 * Turns animated transform properties into a Matrix. The TransformData constructor creates one
 * keyframe animation for each property that is present, and getMatrix or getMatrixForProgress read
 * their current values into a single reused matrix. addAnimationsToLayer hands the animations to a
 * host, setProgress attaches a listener to each one, and addValueCallback lets a caller drive a
 * property from a ValueCallback. These methods cast the fields to animation and Matrix types, so
 * they need an instance built from TransformData.
 */
package app.binding;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import animatable.TransformData;
import callback.ValueCallback;
import geometry.ScaleVector;
import keyframe.AnimationListener;
import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;
import keyframe.ValueCallbackAnimation;
import layer.AnimationHost;
import property.PropertyKeys;
import widget.ComponentView;

// The fields hold transform animations or views, depending on the constructor used.
public final class TransformAnimator {
   /**
    * In the TransformData form, this is the one Matrix that getMatrix and getMatrixForProgress
    * reset and return, so a reference a caller keeps changes on the next call.
    */
   public final Object matrix;
   /**
    * skewMatrix1, skewMatrix2, skewMatrix3 and skewValues are scratch space for the skew step of
    * getMatrix.
    */
   public final Object skewMatrix2;
   public final Object skewMatrix3;
   public final Object skewMatrix1;
   /**
    * position, scale, anchorPoint, opacity and rotation are not final because addValueCallback may
    * create them after construction.
    */
   public Object position;
   public Object scale;
   public final Object skewValues;
   public Object anchorPoint;
   public Object opacity;
   public final Object skew;
   public final Object skewAngle;
   public final Object startOpacity;
   public final Object endOpacity;
   public Object rotation;

   /**
    * Calls createAnimation on each property of transform that is not null and leaves the field
    * null otherwise; opacity is never assigned when absent, so it stays null. skew and skewAngle
    * are cast to FloatKeyframeAnimation because getMatrix reads them with getFloatValue.
    */
   public TransformAnimator(TransformData transform) {
      this.matrix = new Matrix();
      this.anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
      this.position = transform.position == null ? null : transform.position.createAnimation();
      this.scale = transform.scale == null ? null : transform.scale.createAnimation();
      this.rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
      this.skew = transform.skew == null ? null : (FloatKeyframeAnimation) transform.skew.createAnimation();
      // The scratch matrices and the 9-float array exist exactly when skew does; getMatrix relies
      // on this when it casts them without a null check.
      if (this.skew != null) {
         this.skewMatrix1 = new Matrix();
         this.skewMatrix2 = new Matrix();
         this.skewMatrix3 = new Matrix();
         this.skewValues = new float[9];
      } else {
         this.skewMatrix1 = null;
         this.skewMatrix2 = null;
         this.skewMatrix3 = null;
         this.skewValues = null;
      }
      this.skewAngle = transform.skewAngle == null ? null : (FloatKeyframeAnimation) transform.skewAngle.createAnimation();
      if (transform.opacity != null) {
         this.opacity = transform.opacity.createAnimation();
      }
      if (transform.startOpacity != null) {
         this.startOpacity = transform.startOpacity.createAnimation();
      } else {
         this.startOpacity = null;
      }
      if (transform.endOpacity != null) {
         this.endOpacity = transform.endOpacity.createAnimation();
      } else {
         this.endOpacity = null;
      }
   }

   /**
    * Passes all nine animation fields to the host in a fixed order, the three opacity fields
    * first, without checking for null.
    */
   public void addAnimationsToLayer(AnimationHost baseLayer) {
      baseLayer.addAnimation((BaseKeyframeAnimation) this.opacity);
      baseLayer.addAnimation((BaseKeyframeAnimation) this.startOpacity);
      baseLayer.addAnimation((BaseKeyframeAnimation) this.endOpacity);
      baseLayer.addAnimation((BaseKeyframeAnimation) this.anchorPoint);
      baseLayer.addAnimation((BaseKeyframeAnimation) this.position);
      baseLayer.addAnimation((BaseKeyframeAnimation) this.scale);
      baseLayer.addAnimation((BaseKeyframeAnimation) this.rotation);
      baseLayer.addAnimation((FloatKeyframeAnimation) this.skew);
      baseLayer.addAnimation((FloatKeyframeAnimation) this.skewAngle);
   }

   /**
    * Registers listener on every animation field that is not null and skips the null ones.
    */
   public void setProgress(AnimationListener listener) {
      if (this.opacity != null) {
         ((BaseKeyframeAnimation) this.opacity).addUpdateListener(listener);
      }
      if (this.startOpacity != null) {
         ((BaseKeyframeAnimation) this.startOpacity).addUpdateListener(listener);
      }
      if (this.endOpacity != null) {
         ((BaseKeyframeAnimation) this.endOpacity).addUpdateListener(listener);
      }
      if (this.anchorPoint != null) {
         ((BaseKeyframeAnimation) this.anchorPoint).addUpdateListener(listener);
      }
      if (this.position != null) {
         ((BaseKeyframeAnimation) this.position).addUpdateListener(listener);
      }
      if (this.scale != null) {
         ((BaseKeyframeAnimation) this.scale).addUpdateListener(listener);
      }
      if (this.rotation != null) {
         ((BaseKeyframeAnimation) this.rotation).addUpdateListener(listener);
      }
      if (this.skew != null) {
         ((FloatKeyframeAnimation) this.skew).addUpdateListener(listener);
      }
      if (this.skewAngle != null) {
         ((FloatKeyframeAnimation) this.skewAngle).addUpdateListener(listener);
      }
   }

   /**
    * Matches property against the PropertyKeys constants by reference, not by equals. For anchor
    * point, position, scale, rotation and opacity, a missing animation is created as a
    * ValueCallbackAnimation with a default start value. For start opacity, end opacity, skew and
    * skew angle, the callback is set only on an existing animation. Returns true when an animation
    * took the callback and false when none matched. An animation created here is neither added to
    * a host nor given a listener.
    */
   public boolean addValueCallback(ColorFilter property, ValueCallback callback) {
      if (property == PropertyKeys.anchorPoint) {
         if (this.anchorPoint == null) {
            this.anchorPoint = new ValueCallbackAnimation(callback, new PointF());
         } else {
            ((BaseKeyframeAnimation) this.anchorPoint).setValueCallback(callback);
         }
      } else if (property == PropertyKeys.position) {
         if (this.position == null) {
            this.position = new ValueCallbackAnimation(callback, new PointF());
         } else {
            ((BaseKeyframeAnimation) this.position).setValueCallback(callback);
         }
      } else if (property == PropertyKeys.scale) {
         if (this.scale == null) {
            this.scale = new ValueCallbackAnimation(callback, new ScaleVector());
         } else {
            ((BaseKeyframeAnimation) this.scale).setValueCallback(callback);
         }
      } else if (property == PropertyKeys.rotation) {
         if (this.rotation == null) {
            // A rotation created here starts at 0, and the opacity created below starts at 100.
            this.rotation = new ValueCallbackAnimation(callback, 0.0f);
         } else {
            ((BaseKeyframeAnimation) this.rotation).setValueCallback(callback);
         }
      } else if ((Object) property == Integer.valueOf(3)) {
         // opacity is keyed by the boxed integer 3
         if (this.opacity == null) {
            this.opacity = new ValueCallbackAnimation(callback, 100);
         } else {
            ((BaseKeyframeAnimation) this.opacity).setValueCallback(callback);
         }
      } else if (property == PropertyKeys.startOpacity && this.startOpacity != null) {
         ((BaseKeyframeAnimation) this.startOpacity).setValueCallback(callback);
      } else if (property == PropertyKeys.endOpacity && this.endOpacity != null) {
         ((BaseKeyframeAnimation) this.endOpacity).setValueCallback(callback);
      } else {
         // Skew and skew angle need an existing animation; when neither applies, false reports
         // that the callback was not stored.
         if (property != PropertyKeys.skew || this.skew == null) {
            if (property != PropertyKeys.skewAngle || this.skewAngle == null) {
               return false;
            }
            ((FloatKeyframeAnimation) this.skewAngle).setValueCallback(callback);
            return true;
         }
         ((FloatKeyframeAnimation) this.skew).setValueCallback(callback);
      }
      return true;
   }

   /**
    * Zeroes all nine entries of skewValues. getMatrix calls this before filling each skew matrix
    * because each fill writes only some entries, and values left from the previous matrix would
    * otherwise remain. It requires skewValues, which exists only when skew does.
    */
   public void clearSkewValues() {
      for (int index = 0; index < 9; index++) {
         ((float[]) this.skewValues)[index] = 0.0f;
      }
   }

   /**
    * Rebuilds the shared matrix from the current animation values. Every step is a pre-operation,
    * so points are transformed in reverse call order: subtract the anchor, then scale, skew,
    * rotate and translate by position. For example, with anchor (10, 0), scale (2, 2) and position
    * (5, 5), the point (11, 0) becomes (1, 0), then (2, 0), then (7, 5). Steps with identity
    * values are skipped.
    */
   public Matrix getMatrix() {
      Matrix matrix = (Matrix) this.matrix;
      matrix.reset();
      BaseKeyframeAnimation position = (BaseKeyframeAnimation) this.position;
      if (position != null) {
         PointF positionValue = (PointF) position.getValue();
         float positionX = positionValue.x;
         if (positionX != 0.0f || positionValue.y != 0.0f) {
            matrix.preTranslate(positionX, positionValue.y);
         }
      }
      BaseKeyframeAnimation rotation = (BaseKeyframeAnimation) this.rotation;
      if (rotation != null) {
         // A rotation created by addValueCallback yields a boxed Float from getValue; any other
         // rotation is read as a FloatKeyframeAnimation.
         float rotationValue = rotation instanceof ValueCallbackAnimation ? ((Float) rotation.getValue()).floatValue() : ((FloatKeyframeAnimation) rotation).getFloatValue();
         if (rotationValue != 0.0f) {
            matrix.preRotate(rotationValue);
         }
      }
      FloatKeyframeAnimation skew = (FloatKeyframeAnimation) this.skew;
      if (skew != null) {
         FloatKeyframeAnimation skewAngle = (FloatKeyframeAnimation) this.skewAngle;
         float cos;
         // Without a skew angle, cos is 0 and sin is 1, the same values the 90-minus-angle formula
         // gives for a skew angle of 0.
         if (skewAngle == null) {
            cos = 0.0f;
         } else {
            cos = (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90.0f));
         }
         float sin = skewAngle == null ? 1.0f : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90.0f));
         float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
         clearSkewValues();
         float[] values = (float[]) this.skewValues;
         // Values are written row by row in Android Matrix order. skewMatrix1 maps (x, y) to
         // (cos·x + sin·y, cos·y − sin·x), skewMatrix2 adds tan·x to y, and skewMatrix3 is the
         // reverse rotation.
         values[0] = cos;
         values[1] = sin;
         float negativeSin = -sin;
         values[3] = negativeSin;
         values[4] = cos;
         values[8] = 1.0f;
         Matrix skewMatrix1 = (Matrix) this.skewMatrix1;
         skewMatrix1.setValues(values);
         clearSkewValues();
         values[0] = 1.0f;
         values[3] = tan;
         values[4] = 1.0f;
         values[8] = 1.0f;
         Matrix skewMatrix2 = (Matrix) this.skewMatrix2;
         skewMatrix2.setValues(values);
         clearSkewValues();
         values[0] = cos;
         values[1] = negativeSin;
         values[3] = sin;
         values[4] = cos;
         values[8] = 1.0f;
         Matrix skewMatrix3 = (Matrix) this.skewMatrix3;
         skewMatrix3.setValues(values);
         // After these two calls, skewMatrix3 holds skewMatrix3 × skewMatrix2 × skewMatrix1, so a
         // point is rotated, sheared and rotated back. For example, with no skew angle and a 45
         // degree skew, tan is about 1, so (x, y) becomes about (x − y, y) and (0, 10) maps to
         // about (−10, 10).
         skewMatrix2.preConcat(skewMatrix1);
         skewMatrix3.preConcat(skewMatrix2);
         matrix.preConcat(skewMatrix3);
      }
      BaseKeyframeAnimation scale = (BaseKeyframeAnimation) this.scale;
      if (scale != null) {
         ScaleVector scaleValue = (ScaleVector) scale.getValue();
         float scaleX = scaleValue.x;
         if (scaleX != 1.0f || scaleValue.y != 1.0f) {
            matrix.preScale(scaleX, scaleValue.y);
         }
      }
      BaseKeyframeAnimation anchorPoint = (BaseKeyframeAnimation) this.anchorPoint;
      if (anchorPoint != null) {
         PointF anchorValue = (PointF) anchorPoint.getValue();
         float anchorX = anchorValue.x;
         if (anchorX != 0.0f || anchorValue.y != 0.0f) {
            matrix.preTranslate(-anchorX, -anchorValue.y);
         }
      }
      return matrix;
   }

   /**
    * Builds a partial transform by scaling each part with progress. The translation is position ×
    * progress, each scale factor is raised to the power of progress, and the rotation angle is
    * multiplied by progress and turns about the anchor point, or about the origin when there is
    * none. Skew is not applied. For example, progress 0.5 with position (10, 20), scale (4, 1) and
    * rotation 90 gives translate (5, 10), scale (2, 1) and a 45 degree turn. Progress 0 gives the
    * identity matrix.
    */
   public Matrix getMatrixForProgress(float progress) {
      BaseKeyframeAnimation position = (BaseKeyframeAnimation) this.position;
      PointF anchorValue = null;
      PointF positionValue;
      if (position == null) {
         positionValue = null;
      } else {
         positionValue = (PointF) position.getValue();
      }
      BaseKeyframeAnimation scale = (BaseKeyframeAnimation) this.scale;
      ScaleVector scaleValue;
      if (scale == null) {
         scaleValue = null;
      } else {
         scaleValue = (ScaleVector) scale.getValue();
      }
      Matrix matrix = (Matrix) this.matrix;
      matrix.reset();
      if (positionValue != null) {
         matrix.preTranslate(positionValue.x * progress, positionValue.y * progress);
      }
      if (scaleValue != null) {
         double scaleX = scaleValue.x;
         double amount = progress;
         matrix.preScale((float) Math.pow(scaleX, amount), (float) Math.pow(scaleValue.y, amount));
      }
      BaseKeyframeAnimation rotation = (BaseKeyframeAnimation) this.rotation;
      if (rotation != null) {
         // Unlike getMatrix, this reads the rotation only through getValue as a Float.
         float rotationValue = (Float) rotation.getValue();
         BaseKeyframeAnimation anchorPoint = (BaseKeyframeAnimation) this.anchorPoint;
         if (anchorPoint != null) {
            anchorValue = (PointF) anchorPoint.getValue();
         }
         matrix.preRotate(rotationValue * progress, anchorValue == null ? 0.0f : anchorValue.x, anchorValue != null ? anchorValue.y : 0.0f);
      }
      return matrix;
   }

   /**
    * This view form puts the two buttons in matrix and skewMatrix1, the plain views in skewMatrix2
    * and skewMatrix3, the images in skewValues and anchorPoint, the recycler in position, and the
    * text input and its layout in scale and rotation; rootView is not kept.
    */
   public TransformAnimator(ConstraintLayout rootView, Button firstButton, Button secondButton, View firstView, View secondView, ImageView firstImage, ImageView secondImage, RecyclerView recyclerView, TextInputEditText editText, TextInputLayout inputLayout, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
      this.matrix = firstButton;
      this.skewMatrix1 = secondButton;
      this.skewMatrix2 = firstView;
      this.skewMatrix3 = secondView;
      this.skewValues = firstImage;
      this.anchorPoint = secondImage;
      this.position = recyclerView;
      this.scale = editText;
      this.rotation = inputLayout;
      this.opacity = text1;
      this.skew = text2;
      this.skewAngle = text3;
      this.startOpacity = text4;
      this.endOpacity = text5;
   }

   /**
    * This view form puts the two cards in skewMatrix1 and skewMatrix2 and fills the remaining
    * eleven fields with the text views; rootView is not kept.
    */
   public TransformAnimator(ConstraintLayout rootView, Button button, MaterialCardView firstCard, MaterialCardView secondCard, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView text10, TextView text11) {
      this.matrix = button;
      this.skewMatrix1 = firstCard;
      this.skewMatrix2 = secondCard;
      this.opacity = text1;
      this.skew = text2;
      this.skewAngle = text3;
      this.startOpacity = text4;
      this.endOpacity = text5;
      this.skewMatrix3 = text6;
      this.skewValues = text7;
      this.anchorPoint = text8;
      this.position = text9;
      this.scale = text10;
      this.rotation = text11;
   }

   /**
    * This view form keeps rootView, in anchorPoint; the component view goes to rotation and the
    * last plain view to endOpacity.
    */
   public TransformAnimator(ConstraintLayout rootView, Button firstButton, Button secondButton, View view1, View view2, View view3, View view4, ImageView image, ComponentView componentView, TextView text1, TextView text2, TextView text3, TextView text4, View view5) {
      this.anchorPoint = rootView;
      this.matrix = firstButton;
      this.skewMatrix1 = secondButton;
      this.skewMatrix2 = view1;
      this.skewMatrix3 = view2;
      this.position = view3;
      this.scale = view4;
      this.skewValues = image;
      this.rotation = componentView;
      this.opacity = text1;
      this.skew = text2;
      this.skewAngle = text3;
      this.startOpacity = text4;
      this.endOpacity = view5;
   }

   /**
    * This view form takes one button, five plain views, two images and six text views; rootView is
    * not kept.
    */
   public TransformAnimator(ConstraintLayout rootView, Button button, View view1, View view2, View view3, View view4, View view5, ImageView firstImage, ImageView secondImage, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6) {
      this.matrix = button;
      this.skewMatrix2 = view1;
      this.skewMatrix3 = view2;
      this.skewMatrix1 = view3;
      this.position = view4;
      this.scale = view5;
      this.skewValues = firstImage;
      this.anchorPoint = secondImage;
      this.opacity = text1;
      this.skew = text2;
      this.skewAngle = text3;
      this.startOpacity = text4;
      this.endOpacity = text5;
      this.rotation = text6;
   }
}
