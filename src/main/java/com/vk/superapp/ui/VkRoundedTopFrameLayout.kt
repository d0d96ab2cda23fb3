package com.vk.superapp.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.vk.core.util.Screen

/**
 * A FrameLayout whose children are drawn with rounded corners: the top ones by default, the sides
 * [setSides] names otherwise (the bottom sheet container rounds both on tablets).
 */
class VkRoundedTopFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val delegate = VkRoundedTopDelegate(this, Screen.dpFloat(CORNER_RADIUS_DP))

    fun setSides(sides: Set<VkRoundedTopDelegate.CornerSide>) {
        delegate.setSides(sides)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        delegate.onSizeChanged(w, h)
    }

    override fun dispatchDraw(canvas: Canvas) {
        delegate.clip(canvas) { super.dispatchDraw(it) }
    }

    private companion object {
        const val CORNER_RADIUS_DP = 12f
    }
}
