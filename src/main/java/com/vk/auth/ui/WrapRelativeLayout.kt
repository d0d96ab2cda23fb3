/*
 * Lets a RelativeLayout measure against only its own minimum width and height, ignoring the
 * background drawable's minimum size that View's default implementation also considers.
 */
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class WrapRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    override fun getSuggestedMinimumHeight(): Int {
        return minimumHeight
    }

    override fun getSuggestedMinimumWidth(): Int {
        return minimumWidth
    }

}
