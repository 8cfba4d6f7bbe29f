/*
 * Applies each animation frame to one property of a target, casting target to the type that kind
 * expects, so a kind paired with the wrong target throws ClassCastException. Int animated values
 * drive colors and drawable alpha, while Float values drive view alpha, panel alpha and time bar
 * fields. The time bar branches set a field and then invalidate a region so the new value is
 * redrawn.
 */
package app.gif.popup

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.Window
import androidx.drawerlayout.widget.DrawerLayout
import app.gif.anim.Interpolators
import app.gif.color.ColorEvaluator
import app.gif.drawable.DrawableHolder
import app.gif.fade.FadeTarget
import app.gif.panel.AlphaPanel
import app.gif.timebar.TimeBarView
import app.gif.util.ColorUtils
import com.giphy.sdk.ui.views.VideoBufferingIndicator
import com.google.android.exoplayer2.ui.DefaultTimeBar

// `kind` selects which target type and property the animation drives.
class MultiAnimatorUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animation.animatedValue as Int
                (target as VideoBufferingIndicator).setBackgroundColor(value)
            }

            1 -> {
                val value = animation.animatedValue as Float
                (target as FadeTarget).view.alpha = value
            }

            2 -> {
                val value = animation.animatedValue as Int
                (target as Window).statusBarColor = value
            }

            3 -> {
                val value = animation.animatedValue as Float
                (target as DefaultTimeBar).apply {
                    // Kind 3 assumes a Float animator; an Int animator here fails at the cast
                    // above.
                    f0 = value
                    invalidate(g)
                }
            }

            4 -> {
                val value = animation.animatedValue as Float
                (target as AlphaPanel).apply {
                    // setAlpha expects 0 to 255, so a fraction of 0.5 becomes (0.5 * 255).toInt()
                    // = 127, while alphaValue keeps the raw 0.5.
                    view.setAlpha((value * 255).toInt())
                    alphaValue = value
                }
            }

            5 -> {
                // This branch reads animatedFraction rather than animatedValue, so the animator's
                // own start and end values are ignored and the color follows Interpolators.DEFAULT
                // over the fraction.
                val value =
                    ColorUtils.blend(-0x67000000, ColorEvaluator.evaluate(Interpolators.DEFAULT, animation.animatedFraction, 0))
                (target as DrawerLayout).setScrimColor(value)
            }

            6 -> {
                val value = animation.animatedValue as Int
                ((target as DrawableHolder).drawable as Drawable).alpha = value
            }

            else -> {
                val value = animation.animatedValue as Float
                (target as TimeBarView).apply {
                    scrubberScale = value
                    // Only barRect is invalidated after the scale change, which limits the redraw
                    // to that area.
                    invalidate(barRect)
                }
            }
        }
    }
}
