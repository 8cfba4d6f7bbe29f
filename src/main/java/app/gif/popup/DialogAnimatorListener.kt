/*
 * Handles animator lifecycle events for a target chosen by kind: kind 0 finishes a SheetDialog
 * animation, kind 1 shows and positions a SheetDialog view, and any other kind keeps a scroll
 * state's canceled and finished flags.
 */
package app.gif.popup

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class DialogAnimatorListener(val kind: Int, val target: Any) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        when (kind) {
            0 -> Unit

            1 -> {
                val owner = target as SheetDialog
                // The offset is set before the view becomes visible, so it first appears at
                // initialVisibleTranslation.
                owner.dialogView.translationY = owner.initialVisibleTranslation
                owner.dialogView.visibility = View.VISIBLE
            }

            else -> {
                val holder = target as app.gif.scroll.ScrollStateHolder
                val state = holder.reactScrollViewScrollState
                // Both flags are cleared at each start, so a flag left from an earlier run does
                // not carry over.
                state.isCanceled = false
                state.isFinished = false
            }
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            0 -> {
                val owner = target as SheetDialog
                owner.finishAnimation(false, false)
            }

            1 -> {
                val owner = target as SheetDialog
                // Zeroing translationY while topMargin takes dialogTranslation moves the offset
                // into layout without moving the view, and requestLayout applies the new margin.
                owner.dialogView.translationY = 0f
                (owner.dialogView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    owner.dialogTranslation.toInt()
                owner.dialogView.requestLayout()
            }

            else -> {
                // The target is cast to both FrameLayout and ScrollStateHolder, so it must be
                // both.
                val layout = target as FrameLayout
                (layout as app.gif.scroll.ScrollStateHolder).reactScrollViewScrollState.isFinished = true
                app.gif.scroll.ScrollStateUtils.onScrollEnd(layout)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        when (kind) {
            0 -> {
                val owner = target as SheetDialog
                owner.finishAnimation(false, false)
            }

            1 -> Unit

            else -> {
                val holder = target as app.gif.scroll.ScrollStateHolder
                // Android also calls onAnimationEnd after a cancel, so a canceled run ends with
                // both flags true.
                holder.reactScrollViewScrollState.isCanceled = true
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator?) = Unit
}
