/*
 * Forwards each animated Float to a SheetDialog: kind 0 passes it to updateSheetOffset, and any
 * other kind stores it as dialogTranslation and applies it as translationY.
 */
package app.gif.popup

import android.animation.ValueAnimator

class DialogUpdateListener(val owner: SheetDialog, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        when (kind) {
            0 -> {
                val value = animator?.animatedValue as Float
                owner.updateSheetOffset(value)
            }

            else -> {
                val value = animator!!.animatedValue as Float
                owner.dialogTranslation = value
                owner.dialogView.translationY = value
            }
        }
    }
}
