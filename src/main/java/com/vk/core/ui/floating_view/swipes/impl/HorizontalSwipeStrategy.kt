/*
 * Decides whether a sideways swipe dismisses a view or returns it, moving the view along
 * translationX while dragging. drag moves the view once the finger passes the scaled touch slop,
 * and feeds each move to the velocity tracker. release checks fling speed first and position
 * second, then either animates the view off screen or settles it. A dismiss happens only when
 * machine().tryTransition(DismissState) succeeds.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy
import com.vk.core.ui.floating_view.swipes.machine.DismissState
import com.vk.core.ui.floating_view.swipes.machine.DragState
import com.vk.core.ui.floating_view.swipes.machine.SettleState
import kotlin.math.absoluteValue
import kotlin.math.sign

internal class HorizontalSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float,
) : BaseSwipeStrategy(
    onTouch,
    onRelease,
    onSwiped,
    onDismiss,
    dismissFactor,
    touchSlopFactor,
) {

    override fun release(view: View, event: MotionEvent) {
        val size = view.measuredWidth
        var dismissed = false
        velocityTracker()?.let { velocityTracker ->
            velocityTracker.computeCurrentVelocity(1000)
            if (velocityTracker.xVelocity.absoluteValue > 700f && machine().tryTransition(DismissState)) {
                dismissed = true
                // The target is 1.5 widths out on the side the view already leans to; for example,
                // width 400 and translationX -30 give -600.
                animateTo(
                    view,
                    size * 1.5f * view.translationX.sign,
                    true
                )
            } else if (view.translationX.absoluteValue <= dismissFactor() * size) {
                machine().transition(SettleState) { settle(view) }
            }
            velocityTracker.recycle()
        }

        // This position check covers slow releases. For example, width 400 and dismissFactor 0.3
        // give ±120, so translationX 150 dismisses toward 600. The dismissed flag keeps a fling
        // from starting a second animation.
        val maxMarginX = dismissFactor() * size
        if (!dismissed && view.translationX !in -maxMarginX..maxMarginX && machine().tryTransition(DismissState)) {
            animateTo(
                view,
                size * 1.5f * view.translationX.sign,
                true
            )
        }

        view.parent?.requestDisallowInterceptTouchEvent(false)
        releaseListener().invoke(event)
    }

    override fun drag(view: View, event: MotionEvent) {
        val deltaX = event.x - touchStart().x
        val deltaY = event.y - touchStart().y
        val scaledTouchSlop: Int = viewConfiguration(view).scaledTouchSlop

        // Comparing squared distances avoids a square root; slop 8 with factor 2 needs more than
        // 16 px of movement.
        if ((deltaX * deltaX + deltaY * deltaY) > (scaledTouchSlop * touchSlopFactor()) * (scaledTouchSlop * touchSlopFactor())) {
            machine().transition(DragState) {
                view.translationX += deltaX
            }
            velocityTracker()?.addMovement(event)
        }
    }

    override val settleDuration: Long = 250L

    override fun getTranslation(view: View) = view.translationX

    override fun applyAnimatedValue(view: View, animator: ValueAnimator) {
        view.translationX = animator.animatedValue as Float
    }
}
