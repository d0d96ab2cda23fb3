package app.ui.animation

import android.view.animation.Animation

/**
 * Empty implementation of [Animation.AnimationListener].
 */
internal open class EmptyAnimationListener : Animation.AnimationListener {

    /**
     * Open base whose subclasses override only the callbacks they use; all three do nothing here.
     */
    override fun onAnimationRepeat(animation: Animation) {
        // no operation
    }

    override fun onAnimationEnd(animation: Animation) {
        // no operation
    }

    override fun onAnimationStart(animation: Animation) {
        // no operation
    }
}
