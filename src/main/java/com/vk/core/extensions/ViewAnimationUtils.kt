/*
 * Fades views in or out through ViewPropertyAnimator, resetting leftover animation state first so
 * each fade starts from a known alpha and translation. Each fade ends by resetting the view again.
 */
package com.vk.core.extensions

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator

/**
 * Clears both the legacy view animation and the property animator, detaching its listeners, so a
 * later animate() call carries no stale callbacks; a null receiver does nothing.
 */
@JvmOverloads
fun View?.resetViewState(alpha: Float = 1f, translationY: Float = 0f) {
    val view = this ?: return

    view.clearAnimation()
    view.alpha = alpha
    view.translationY = translationY

    view.animate()
            .setListener(null)
            .setUpdateListener(null)
            .cancel()
}

@JvmOverloads
fun View?.animateAlpha(duration: Long = 300,
                       delay: Long = 0,
                       endAction: Runnable? = null,
                       interpolator: Interpolator? = null,
                       newAlpha: Float = 1f): ViewPropertyAnimator? {
    val view = this ?: return null

    // A view that is not VISIBLE starts from alpha 0, so showing a hidden view fades it in from
    // transparent.
    view.resetViewState(if (view.isVisible()) view.alpha else 0f, view.translationY)

    view.visibility = View.VISIBLE
    return view.animate()
            .alpha(newAlpha)
            .withEndAction {
                view.resetViewState(view.alpha, view.translationY)
                endAction?.run()
            }.apply {
                setDuration(duration)
                interpolator?.let { setInterpolator(it) }
                setStartDelay(delay)
            }
}

@JvmOverloads
fun View?.fadeOutAndHide(duration: Long = 300, delay: Long = 0, endAction: Runnable? = null, interpolator: Interpolator? = null, gone: Boolean = false): ViewPropertyAnimator? {
    val view = this ?: return null

    // With nothing to fade, endAction still runs, posted so it fires after this call returns
    // rather than inside it.
    if (!view.isVisible()) {
        view.resetViewState(translationY = view.translationY)
        view.post { endAction?.run() }
        return null
    }

    view.resetViewState(view.alpha, view.translationY)

    view.visibility = View.VISIBLE
    return view.animate()
            .alpha(0f)
            .withEndAction {
                endAction?.run()
                view.visibility = if (gone) View.GONE else View.INVISIBLE
                view.resetViewState(translationY = view.translationY)
            }.apply {
                setDuration(duration)
                interpolator?.let { setInterpolator(it) }
                setStartDelay(delay)
            }
}
