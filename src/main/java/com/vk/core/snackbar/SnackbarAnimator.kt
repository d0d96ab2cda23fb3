/*
 * Slides a snackbar view in and out along Y by its height plus margin, from the top or the bottom
 * edge. show and hide cancel any running animator and clear pending posts, then either animate or
 * switch visibility at once. The two animator fields and the view's visibility are the state that
 * isTransitioning reads. End listeners clear both fields, set the final visibility and run the
 * shown or hidden callback.
 */
package com.vk.core.snackbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.UiThread
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.vk.core.extensions.isVisible
import com.vk.core.util.MeasureWaiter

@UiThread
internal class SnackbarAnimator(
    private val contentView: View,
    private val margin: Int,
    private val fromTop: Boolean
) {

    /**
     * Only the delayed show is posted here. Each hide, and each show that passes its early return,
     * removes it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var onShown: (() -> Unit)? = null
    private var onHidden: (() -> Unit)? = null
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    fun setOnShownListener(listener: (() -> Unit)?) {
        onShown = listener
    }

    fun setOnHiddenListener(listener: (() -> Unit)?) {
        onHidden = listener
    }

    /**
     * True while a show runs, or while the view is visible and no hide runs. So show ignores an
     * already visible snackbar, and hide resets an invisible or already hiding one without
     * animating.
     */
    fun isTransitioning(): Boolean {
        return showAnimator != null || contentView.isVisible() && hideAnimator == null
    }

    fun show(animate: Boolean) {
        if (isTransitioning()) {
            return
        }
        handler.removeCallbacksAndMessages(null)

        if (animate) {
            showAnimator?.cancel()
            showAnimator = null
            hideAnimator?.cancel()
            hideAnimator = null

            // Animates at once only when a layout pass is pending and a measured height exists.
            // Otherwise the view stays invisible and the slide starts 50 ms later.
            if (contentView.isLayoutRequested && contentView.measuredHeight > 0) {
                animateShow()
            } else {
                showAfterDelay {
                    animateShow()
                }
            }
        } else {
            showAnimator?.cancel()
            showAnimator = null
            hideAnimator?.cancel()
            hideAnimator = null
            contentView.visibility = View.VISIBLE

            onShown?.invoke()
        }
    }

    private fun animateShow() {
        // Height 48 and margin 16 give a start offset of 64, or -64 from the top, which slides to
        // 0 over 250 ms.
        val translationYBottom = (contentView.height + margin).toFloat()
        val translation = if (fromTop) -translationYBottom else translationYBottom

        with(contentView) {
            visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translation, 0f)
            animator.addListener(VisibilityEndListener(View.VISIBLE))
            // The callback is captured now, so a listener set later does not reach this animation.
            // Cancelling the animator also delivers onAnimationEnd, so a cancelled show still runs
            // it.
            animator.addListener(CallbackEndListener(onShown))
            animator.duration = 250
            animator.interpolator = SHOW_INTERPOLATOR
            showAnimator = animator
            animator.start()
        }
    }

    private fun showAfterDelay(callback: () -> Unit) {
        with(contentView) {
            visibility = View.INVISIBLE
            // The delayed callback is removed by a later show or hide.
            this@SnackbarAnimator.handler.postDelayed({
                callback()
            }, 50L)
        }
    }

    fun hide(animate: Boolean) {
        handler.removeCallbacksAndMessages(null)
        if (!isTransitioning()) {
            showAnimator?.cancel()
            showAnimator = null
            hideAnimator?.cancel()
            hideAnimator = null
            contentView.apply {
                visibility = View.INVISIBLE
                translationY = 0f
            }

            onHidden?.invoke()
        } else {
            if (animate) {
                hideWhenLaidOut()
            } else {
                showAnimator?.cancel()
                showAnimator = null
                hideAnimator?.cancel()
                hideAnimator = null
                contentView.apply {
                    visibility = View.INVISIBLE
                    translationY = 0f
                }

                onHidden?.invoke()
            }
        }
    }

    private fun hideWhenLaidOut() {
        showAnimator?.cancel()
        showAnimator = null
        hideAnimator?.cancel()
        hideAnimator = null

        // Width and height are read when the MeasureWaiter callback runs, not when hide is called.
        MeasureWaiter.whenMeasured(contentView) { _, _ ->
            startHideAnimation(contentView.width, contentView.height)
        }
    }

    private fun startHideAnimation(width: Int, height: Int) {
        // Mirrors the show offset, sliding from 0 out to height plus margin over 200 ms and ending
        // invisible.
        val translationYBottom = (height + margin).toFloat()
        val translation = if (fromTop) -translationYBottom else translationYBottom

        with(contentView) {
            visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, translation)
            animator.addListener(VisibilityEndListener(View.INVISIBLE))
            animator.addListener(CallbackEndListener(onHidden))
            animator.duration = 200
            animator.interpolator = HIDE_INTERPOLATOR
            hideAnimator = animator
            animator.start()
        }
    }

    /**
     * Clearing both fields on end or cancel is what lets isTransitioning report false afterwards.
     */
    inner class VisibilityEndListener(
        private val endVisibility: Int
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            showAnimator = null
            hideAnimator = null
            contentView.visibility = endVisibility
        }
    }

    inner class CallbackEndListener(
        private val endCallback: (() -> Unit)?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            showAnimator = null
            hideAnimator = null
            endCallback?.invoke()
        }
    }

    companion object {
        @Deprecated("")
        private val SHOW_INTERPOLATOR = LinearOutSlowInInterpolator()

        @Deprecated("")
        private val HIDE_INTERPOLATOR = FastOutLinearInInterpolator()
    }
}
