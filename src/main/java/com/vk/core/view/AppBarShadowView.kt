/*
 * Measuring asks for a 4 dp tall strip while the parent leaves the height open, and drawing fills
 * the whole measured area with a top-to-bottom gradient that fades from the shadow colour to
 * transparent. The separator flag is the only state that changes after construction, and changing
 * it to a new value triggers a redraw.
 */
package com.vk.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.vk.core.util.Screen

/**
 * The shadow under an app bar: a fading gradient, topped by a thin separator line while
 * separators are allowed ([setSeparatorAllowed]).
 */
class AppBarShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var separatorAllowed = true

    /**
     * The bounds are set in onDraw on every frame, so the gradient follows size changes without an
     * onSizeChanged override.
     */
    private val shadow = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(SHADOW_COLOR, Color.TRANSPARENT)
    )

    private val separatorPaint = Paint().apply {
        color = SEPARATOR_COLOR
        // The stroke width is fixed at construction from the system density; for example, 0.5 dp
        // at density 2 gives a 1 px line.
        strokeWidth = Screen.dpFloat(SEPARATOR_WIDTH_DP)
    }

    /**
     * Whether the separator line is drawn over the shadow.
     */
    fun setSeparatorAllowed(allowed: Boolean) {
        // Returning early skips a needless invalidate when the value is unchanged.
        if (separatorAllowed == allowed) return
        separatorAllowed = allowed
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An EXACTLY spec keeps the parent's height, AT_MOST keeps the smaller of 4 dp and the
        // limit, and UNSPECIFIED gets 4 dp (12 px at density 3).
        val height = resolveSize(Screen.dp(SHADOW_HEIGHT_DP), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shadow.setBounds(0, 0, width, height)
        shadow.draw(canvas)
        if (separatorAllowed) {
            // Centring the stroke at half its width keeps the whole line inside the view, so none
            // of it is clipped above y = 0.
            val y = separatorPaint.strokeWidth / 2
            canvas.drawLine(0f, y, width.toFloat(), y, separatorPaint)
        }
    }

    private companion object {
        const val SHADOW_HEIGHT_DP = 4
        const val SEPARATOR_WIDTH_DP = 0.5f
        val SHADOW_COLOR = Color.argb(0x1F, 0, 0, 0)
        val SEPARATOR_COLOR = Color.argb(0x1F, 0, 0, 0)
    }
}
