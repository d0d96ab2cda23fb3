/*
 * Implements every Transition.TransitionListener callback as a no-op; because it is open,
 * subclasses can override just the callbacks they need instead of all five.
 */
package app.ui.animation

import android.transition.Transition

internal open class EmptyTransitionListener : Transition.TransitionListener {

    override fun onTransitionCancel(transition: Transition) {
        // no operation
    }

    override fun onTransitionEnd(transition: Transition) {
        // no operation
    }

    override fun onTransitionPause(transition: Transition) {
        // no operation
    }

    override fun onTransitionResume(transition: Transition) {
        // no operation
    }

    override fun onTransitionStart(transition: Transition) {
        // no operation
    }
}
