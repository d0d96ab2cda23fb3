/*
 * Swipe strategy that never moves the view: drag does nothing, translation reads 0, settle
 * duration is 0 and animated values are ignored. release only forwards the event to the release
 * listener, so callers still see each gesture end.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy

internal class NoOpSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : BaseSwipeStrategy(
    onTouch,
    onRelease,
    onSwiped,
    onDismiss,
    dismissFactor,
    touchSlopFactor
) {

    override fun release(view: View, event: MotionEvent) {
        releaseListener().invoke(event)
    }

    override fun drag(view: View, event: MotionEvent) = Unit

    override val settleDuration: Long = 0L

    override fun getTranslation(view: View): Float = 0.0f

    override fun applyAnimatedValue(view: View, animator: ValueAnimator) = Unit
}
