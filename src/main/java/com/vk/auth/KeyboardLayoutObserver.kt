/*
 * Animates layout changes of registered parent views when the soft keyboard shows or hides.
 * register wraps the caller's two callbacks in a TransitionKeyboardListener, keeps it per parent
 * and subscribes it to KeyboardInsetsTracker; unregister drops it from both. On each keyboard
 * event the listener starts a delayed transition on its parent, runs the matching callback so its
 * view changes are captured, then requests layout. dispatchKeyboardState applies the current
 * keyboard state to a registered parent directly, with no transition.
 */
package com.vk.auth

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.vk.auth.utils.KeyboardInsetsTracker

object KeyboardLayoutObserver {
    /**
     * Holds one listener per parent; registering the same parent again replaces the map entry and
     * removes the old listener from the tracker.
     */
    private val listenersByParent = mutableMapOf<ViewGroup, TransitionKeyboardListener>()

    fun register(
        parent: ViewGroup,
        withKeyboardConfig: (keyboardHeight: Int) -> Unit,
        withoutKeyboardConfig: () -> Unit
    ) {
        val listener = TransitionKeyboardListener(
            parentView = parent,
            keyboardOpenCallback = withKeyboardConfig,
            keyboardClosedCallback = withoutKeyboardConfig
        )
        listenersByParent.put(parent, listener)?.also {
            KeyboardInsetsTracker.removeObserver(it)
        }
        KeyboardInsetsTracker.addObserver(listener)
    }

    fun unregister(parent: ViewGroup) {
        listenersByParent[parent]?.also {
            KeyboardInsetsTracker.removeObserver(it)
        }
        listenersByParent.remove(parent)
    }

    /**
     * Does nothing for a parent that was never registered or has been unregistered.
     */
    fun dispatchKeyboardState(parent: ViewGroup) {
        if (KeyboardInsetsTracker.isKeyboardVisible()) {
            listenersByParent[parent]?.keyboardOpenCallback?.invoke(KeyboardInsetsTracker.getKeyboardHeight())
        } else {
            listenersByParent[parent]?.keyboardClosedCallback?.invoke()
        }
    }

    class TransitionKeyboardListener(
        private val parentView: ViewGroup,
        val keyboardOpenCallback: (keyboardHeight: Int) -> Unit,
        val keyboardClosedCallback: () -> Unit
    ) : KeyboardInsetsTracker.KeyboardInsetsObserver {

        override fun onKeyboardShown(height: Int) {
            val transition = TransitionSet()
                .addTransition(Fade())
                .addTransition(ChangeBounds())
                .setInterpolator(DecelerateInterpolator())
                .setDuration(300)
            // The transition must begin before the callback changes views, so it captures the old
            // layout and animates to the new one.
            TransitionManager.beginDelayedTransition(parentView, transition)
            keyboardOpenCallback(height)
            parentView.requestLayout()
        }

        override fun onKeyboardHidden() {
            // Uses the default transition rather than the 300 ms fade-and-bounds set used on
            // opening.
            TransitionManager.beginDelayedTransition(parentView)
            keyboardClosedCallback()
            parentView.requestLayout()
        }
    }
}
