/*
 * Listener for the 200 ms slide in showSwipeRefresh, with the same handling: ending or cancelling
 * sets the progress bar invisible and removes this listener from the animator. Nothing happens if
 * the fragment no longer has a view.
 */
package ru.quasano.sdk.fines.presentation.fineslist.money

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.common2.ViewIds

class ProgressHideShortListener(private val fragment: FinesListFragment): AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        fragment.view?.findViewById<View>(ViewIds.progress)?.setVisibility(View.INVISIBLE);
        animation.removeListener(this)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.view?.findViewById<View>(ViewIds.progress)?.setVisibility(View.INVISIBLE);
        animation.removeListener(this)
    }
}
