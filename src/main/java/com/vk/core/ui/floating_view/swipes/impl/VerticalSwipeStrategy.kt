/*
 * Shared base for the up and bottom strategies that ties animation to the vertical axis. The
 * current translation is read from translationY and each animated value is written back there.
 * Settling lasts 250 ms, and subclasses supply drag and release.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy

internal abstract class VerticalSwipeStrategy(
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
    override val settleDuration: Long = 250

    override fun getTranslation(view: View) = view.translationY

    override fun applyAnimatedValue(view: View, animator: ValueAnimator) {
        view.translationY = (animator.animatedValue as Float)
    }
}
