/*
 * Gives an OptionalFeature that is always disabled: show and setChecked do nothing and no intent
 * is created. Instances come only from create.
 */
package ru.quasano.money.utils

import android.content.Context
import android.content.Intent

class NoOpFeature private constructor() : OptionalFeature {

    override val isEnabled: Boolean
        get() = false

    override fun show() {
        // no op
    }

    override fun setChecked(isChecked: Boolean) {
        // no op
    }

    override fun createIntent(context: Context): Intent? = null

    companion object {

        fun create(): OptionalFeature = NoOpFeature()
    }
}
