/*
 * Common shape for a toggleable feature; createIntent may return null, as NoOpFeature does.
 */
package ru.quasano.money.utils

import android.content.Context
import android.content.Intent

interface OptionalFeature {
    val isEnabled: Boolean
    fun show()
    fun setChecked(isChecked: Boolean)
    fun createIntent(context: Context): Intent?
}
