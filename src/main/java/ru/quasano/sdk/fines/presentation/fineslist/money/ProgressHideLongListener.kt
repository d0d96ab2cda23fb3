/*
 * Listener for the 60 s slide in showSwipeRefresh: when the slide ends or is cancelled, it sets
 * the progress bar invisible, so it keeps its layout space, and detaches itself. The null-safe
 * lookup skips a fragment whose view is gone.
 */
package ru.quasano.sdk.fines.presentation.fineslist.money

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.common2.ViewIds

class ProgressHideLongListener(private val fragment: FinesListFragment): AnimatorListenerAdapter() {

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
