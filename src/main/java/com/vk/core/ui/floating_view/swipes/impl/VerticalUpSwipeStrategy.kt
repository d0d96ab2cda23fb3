/*
 * Handles a view dismissed by swiping up, with translationY 0 as its rest place. drag follows
 * upward movement past the touch slop and never lets the view go below 0. release dismisses on a
 * fast upward fling or when the view sits higher than a fraction of its height, and otherwise
 * settles it.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.machine.DismissState
import com.vk.core.ui.floating_view.swipes.machine.DragState
import com.vk.core.ui.floating_view.swipes.machine.SettleState
import kotlin.math.absoluteValue

internal class VerticalUpSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float,
) : VerticalSwipeStrategy(
    onTouch,
    onRelease,
    onSwiped,
    onDismiss,
    dismissFactor,
    touchSlopFactor,
) {

    override fun release(view: View, event: MotionEvent) {
        val height = view.measuredHeight
        velocityTracker()?.let { velocityTracker ->
            velocityTracker.computeCurrentVelocity(1000)
            // For example, height 200 and dismissFactor 0.25 give -50, so releasing at
            // translationY -80 dismisses.
            val minY = -height * dismissFactor()
            //fast swipe
            if (velocityTracker.yVelocity < 0 &&
                velocityTracker.yVelocity.absoluteValue > 500f && machine().tryTransition(DismissState)
            ) {
                // Negative yVelocity means upward; the view animates 2.5 heights above rest, which
                // is -500 for height 200.
                animateTo(view, -(height * 2.5f).absoluteValue, true)
                // slow swipe
            } else if (view.translationY < minY && machine().tryTransition(DismissState)) {
                animateTo(view, -(height * 2.5f).absoluteValue, true)
            } else {
                machine().transition(SettleState) { settle(view) }
            }
            velocityTracker.recycle()
        }

        view.parent?.requestDisallowInterceptTouchEvent(false)
        releaseListener().invoke(event)
    }

    override fun drag(view: View, event: MotionEvent) {
        val deltaX = event.x - touchStart().x
        val deltaY = event.y - touchStart().y

        velocityTracker()?.addMovement(event)

        // Downward movement at or below rest pins the view to 0 and returns before the slop check.
        if (deltaY > 0 && view.translationY >= 0) {
            view.translationY = 0f
            return
        }

        val scaledTouchSlop: Int = viewConfiguration(view).scaledTouchSlop
        if ((deltaX * deltaX + deltaY * deltaY) > (scaledTouchSlop * touchSlopFactor()) * (scaledTouchSlop * touchSlopFactor())) {
            machine().transition(DragState) {
                view.translationY =
                    if (view.translationY + deltaY > 0) 0f else view.translationY + deltaY
            }
        }
    }
}
