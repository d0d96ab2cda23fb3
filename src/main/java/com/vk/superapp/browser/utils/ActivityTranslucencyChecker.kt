/*
 * Reports whether an activity's window is see-through. It returns true if the translucent
 * navigation or status flag is set, and otherwise true only when the decor view background is a
 * ColorDrawable with alpha below 255.
 */
package com.vk.superapp.browser.utils

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager

object ActivityTranslucencyChecker {
    fun isTranslucent(activity: Activity): Boolean {
        val attributes = activity.window.attributes
        if (attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION != 0 ||
            attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0) {
            return true
        }
        val decorViewBackground = activity.window.decorView.background
        // A null background or any other drawable type counts as opaque.
        return decorViewBackground is ColorDrawable && decorViewBackground.alpha < 255
    }
}
