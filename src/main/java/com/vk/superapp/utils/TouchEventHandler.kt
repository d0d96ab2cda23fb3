/*
 * Intercepts touch events, with defaultHandler available for the view's own handling.
 */
package com.vk.superapp.utils

import android.view.MotionEvent

internal fun interface TouchEventHandler {
    fun onTouch(event: MotionEvent, defaultHandler: (MotionEvent) -> Boolean): Boolean
}
