/*
 * Fades a view between two alpha values read from XML attributes, with defaults 0 to 1.
 * createAnimator presets the view's alpha, then returns an ObjectAnimator on View.ALPHA that runs
 * from startAlpha to endAlpha.
 */
package ru.quasano.money.allAccounts

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.AttrIds

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
internal class FadeTransition(context: Context, attrs: AttributeSet) : Transition(context, attrs) {
    private var startAlpha = 0.0f
    private var endAlpha = 1.0f
    /**
     * Alpha the view shows while the transition waits out its start delay.
     */
    private var delayedAlpha = 0.0f

    init {
        val array = context.obtainStyledAttributes(attrs, AttrIds.FadeTransition)
        delayedAlpha = array.getFloat(2, delayedAlpha)
        startAlpha = array.getFloat(1, startAlpha)
        endAlpha = array.getFloat(0, endAlpha)
        array.recycle()
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun createAnimator(sceneRoot: ViewGroup,
                                startValues: TransitionValues?,
                                endValues: TransitionValues?): Animator? {
        // With no end values there is no view to fade, so no animator is made.
        val view = endValues?.view ?: return null

        // Example with the defaults and a start delay of 300: alpha is set to 0 until the
        // animation starts, then runs from 0 to 1. With no delay it is set to 1 first.
        if (startAlpha != endAlpha) {
            view.alpha = if (startDelay != 0L) delayedAlpha else endAlpha
        }

        return ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val map = transitionValues.values
        map["android:custom:alpha"] = transitionValues.view.alpha
    }
}
