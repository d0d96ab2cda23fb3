package ru.evtatia.sdk.gui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * Loading placeholder: lays out its children like a FrameLayout and, while the shimmer runs, sweeps
 * a light band across what they draw, left to right, over and over. The band only lights pixels
 * the children drew.
 *
 * [n] and [o] are [startShimmer] and [stopShimmer] under the shortened names part of the callers
 * use.
 */
open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }

    private val shaderMatrix = Matrix()

    /** How far the band has travelled, from 0 (left of the view) to 1 (right of it). */
    private var progress = 0f

    /** Whether the shimmer was started and not stopped, so it resumes after a re-attach. */
    private var started = false

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION_MS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    fun startShimmer() {
        started = true
        if (isAttachedToWindow && !animator.isStarted) animator.start()
    }

    fun stopShimmer() {
        started = false
        animator.cancel()
        invalidate()
    }

    fun n() = startShimmer()

    fun o() = stopShimmer()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The band is as wide as the view; the transparent edges keep it soft.
        shimmerPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            intArrayOf(Color.TRANSPARENT, BAND_COLOR, Color.TRANSPARENT),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!animator.isRunning || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // Moves the band from fully left of the view to fully right of it.
        shaderMatrix.setTranslate((progress * 2 - 1) * width, 0f)
        shimmerPaint.shader?.setLocalMatrix(shaderMatrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
        canvas.restoreToCount(layer)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (started && !animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DURATION_MS = 1200L
        /** White at about half opacity. */
        const val BAND_COLOR = 0x80FFFFFF.toInt()
    }
}
