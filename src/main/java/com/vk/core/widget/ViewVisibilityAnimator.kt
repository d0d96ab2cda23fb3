package com.vk.core.widget

import android.view.View
import com.vk.core.extensions.animateAlpha
import com.vk.core.extensions.fadeOutAndHide

/**
 * Shows and hides [view] with a fade (nothing while it is null); a call while a fade runs takes
 * over from it.
 */
class ViewVisibilityAnimator(private val view: View?) {

    /**
     * Fades the view in.
     */
    fun show() {
        view.animateAlpha()
    }

    /**
     * Fades the view out; then it is gone when [gone] is true, else only invisible.
     */
    @JvmOverloads
    fun hide(gone: Boolean = false) {
        view.fadeOutAndHide(gone = gone)
    }
}
