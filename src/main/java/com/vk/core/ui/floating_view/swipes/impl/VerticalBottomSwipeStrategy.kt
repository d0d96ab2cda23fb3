/*
 * Handles a view dismissed by swiping down from a resting offset, bottomLimit, which comes from
 * initialTranslation(). drag keeps the view from rising above that offset and follows downward
 * movement past the touch slop. release dismisses on a fast downward fling or a drag past the
 * threshold, and otherwise settles back to bottomLimit.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.machine.DismissState
import com.vk.core.ui.floating_view.swipes.machine.DragState
import com.vk.core.ui.floating_view.swipes.machine.SettleState
import kotlin.math.absoluteValue

internal class VerticalBottomSwipeStrategy(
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
            val threshold = dismissFactor() * height
            //fast swipe
            if (velocityTracker.yVelocity > 0 &&
                velocityTracker.yVelocity.absoluteValue > 500f && machine().tryTransition(DismissState)
            ) {
                // For example, bottomLimit 100 and height 200 give a target of 600.
                val targetY = bottomLimit + (height * 2.5f).absoluteValue
                animateTo(view, targetY, true)
                // slow swipe
            } else if (view.translationY - bottomLimit > threshold && machine().tryTransition(DismissState)) {
                val targetY = bottomLimit + (height * 2.5f).absoluteValue
                animateTo(view, targetY, true)
            } else {
                machine().transition(SettleState) { settle(view, bottomLimit) }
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

        // Upward movement at or above rest pins the view there, skipping the slop check.
        if (deltaY < 0 && view.translationY - bottomLimit <= 0) {
            view.translationY = bottomLimit
            return
        }

        val scaledTouchSlop: Int = viewConfiguration(view).scaledTouchSlop
        if ((deltaX * deltaX + deltaY * deltaY) > (scaledTouchSlop * touchSlopFactor()) * (scaledTouchSlop * touchSlopFactor())) {
            machine().transition(DragState) {
                view.translationY =
                    if (view.distanceFromBottom + deltaY < 0) bottomLimit else view.translationY + deltaY
            }
        }
    }

    private val View.distanceFromBottom get() = translationY - bottomLimit

    private val bottomLimit get() = initialTranslation()
}
