/*
 * Slides a compact button, attached by a CoordinatorLayout to a dependent view, in or out as that
 * dependency moves. onDependentViewChanged passes each change to animateForAnchor. That method
 * measures the dependency, anchorView and the button in parent coordinates and picks a direction.
 * animateTo runs the slide on one shared ValueAnimator and cancels any running one first.
 * Listeners built by createListener set viewState when a slide starts and ends, and that state
 * stops a direction from being restarted while it runs or after it has finished.
 */
package ru.quasano.money.view.fragments.behaviour

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import io.you.money.R
import app.datetime.format.DescendantRectCalculator
import ru.quasano.money.pfm.widget.entrypoint.CalraTecCompactViewL

/**
 * Behaviour for PFM Entry point compact button
 *
 * @param context                          Context
 * @param attrs                            Set of attributes
 */
class CalraTecCompactBehaviour(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<CalraTecCompactViewL>(context, attrs) {

    /**
     * Written from animator callbacks and read in animateForAnchor to skip a slide that is running
     * or done; null until the first animation starts.
     */
    @Volatile
    private var viewState: FloatingViewState? = null

    /**
     * Returns false because the button is moved later by the animator, not during this layout
     * pass.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: CalraTecCompactViewL, dependency: View): Boolean {
        return animateForAnchor(parent, dependency, child)
    }

    private var animator: ValueAnimator? = null
    /**
     * Null until the first call, and only that first call writes it, so every later call compares
     * the anchor bottom with the value recorded then.
     */
    private var lastAnchorBottom: Int? = null
    /**
     * Pixel sizes: offset is subtracted from the dependency's bottom, and margin adds a gap above
     * the button for the hidden position.
     */
    private var offset = context.resources.getDimensionPixelSize(R.dimen.ym_double_indent)
    private var margin = context.resources.getDimensionPixelSize(R.dimen.ym_text_indent)

    private lateinit var anchorView: View

    private fun animateForAnchor(parent: CoordinatorLayout,
                                 appBarLayout: View,
                                 child: CalraTecCompactViewL
    ): Boolean {
        val rectCalculator = DescendantRectCalculator
        val toolbarPosition = Rect()
        rectCalculator.getDescendantRect(parent, appBarLayout, toolbarPosition)

        val anchorViewPosition = Rect()
        rectCalculator.getDescendantRect(parent, anchorView, anchorViewPosition)

        // shift compares the anchor's bottom with the dependency's bottom minus offset. For
        // example, a dependency bottom of 200 and an offset of 32 give 168; an anchor bottom of
        // 150 then gives shift -18 and an appear, while 180 gives 12 and a disappear.
        val toolbarPrimaryBottom = toolbarPosition.bottom - offset
        val toolbarCurrentBottom = anchorViewPosition.bottom
        val shift = toolbarCurrentBottom - toolbarPrimaryBottom
        val childPosition = Rect()
        rectCalculator.getDescendantRect(parent, child, childPosition)
        val buttonHeight = childPosition.height()
        val lastY = lastAnchorBottom
        when {
            // The first change always plays the appear slide, with no viewState check.
            lastY == null -> {
                lastAnchorBottom = toolbarCurrentBottom
                // Slides from one button height plus margin above the button's current top down to
                // the dependency's bottom.
                animateTo(child, childPosition.top - (buttonHeight + margin), toolbarPosition.bottom, appearAnimationListener(child))
            }
            lastY != toolbarCurrentBottom -> {
                val type = if (shift < 0) {
                    AnimationType.APPEAR
                } else {
                    AnimationType.DISAPPEAR
                }
                when (type) {
                    AnimationType.DISAPPEAR -> {
                        // Skips when a hide is already running or finished, so repeated layout
                        // passes do not restart it.
                        if (viewState != FloatingViewState.DISAPPEAR_IN_PROGRESS && viewState != FloatingViewState.HIDDEN) {
                            animateTo(child, toolbarPosition.bottom, childPosition.top - (buttonHeight + margin), disappearAnimationListener(child))
                        }
                    }
                    AnimationType.APPEAR -> {
                        // Same guard for showing, so the slide is not restarted from its hidden
                        // start position.
                        if (viewState != FloatingViewState.APPEAR_IN_PROGRESS && viewState != FloatingViewState.SHOWN) {
                            animateTo(child, childPosition.top - (buttonHeight + margin), toolbarPosition.bottom, appearAnimationListener(child))
                        }
                    }
                }
            }
        }
        return false
    }

    private fun animateTo(view: View, startPosition: Int, endPosition: Int, animationListener: Animator.AnimatorListener) {
        // Animated values are written directly to view.y on each frame.
        val valueAnimator = ValueAnimator.ofFloat(startPosition.toFloat(), endPosition.toFloat())
        valueAnimator.interpolator = LinearOutSlowInInterpolator()
        valueAnimator.duration = 256L
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            view.y = animation.animatedValue as Float // move view to position, depending of animation progress
        }
        valueAnimator.addListener(animationListener)
        // Cancelling the previous animator marks its listener as cancelled, so its finish action
        // cannot overwrite the state set by the new slide.
        animator?.cancel()
        animator = valueAnimator
        valueAnimator.start()
    }

    private fun appearAnimationListener(child: CalraTecCompactViewL): Animator.AnimatorListener {
        return createListener(startAction = {
            child.visibility = View.VISIBLE
            viewState = FloatingViewState.APPEAR_IN_PROGRESS
        }, finishAction = {
            viewState = FloatingViewState.SHOWN
        })
    }

    private fun disappearAnimationListener(child: CalraTecCompactViewL): Animator.AnimatorListener {
        return createListener(startAction = {
            viewState = FloatingViewState.DISAPPEAR_IN_PROGRESS
        }, finishAction = {
            child.visibility = View.INVISIBLE
            viewState = FloatingViewState.HIDDEN
        })
    }

    /**
     * onAnimationEnd is also delivered after a cancel, which is why the flag is checked before the
     * finish action runs.
     */
    private fun createListener(startAction: () -> Unit, finishAction: () -> Unit): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {

            // a cancelled animation does not run the finish action
            private var cancelled = false

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    finishAction.invoke()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                this.cancelled = true
            }

            override fun onAnimationStart(animation: Animator) {
                startAction.invoke()
            }
        }
    }

    enum class FloatingViewState {
        APPEAR_IN_PROGRESS,
        SHOWN,
        DISAPPEAR_IN_PROGRESS,
        HIDDEN

    }


    private enum class AnimationType {
        DISAPPEAR, APPEAR
    }

    companion object
}
