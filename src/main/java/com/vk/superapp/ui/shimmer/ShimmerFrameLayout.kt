package com.vk.superapp.ui.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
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
 * A FrameLayout that draws its children under a moving [Shimmer] band while loading placeholders
 * show. [startShimmer]/[stopShimmer] run or freeze the band; [hideShimmer] draws the children plainly
 * and [showShimmer] brings the band back.
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private var shimmer: Shimmer = Shimmer.Builder().build()
    private var animator: ValueAnimator? = null
    private var progress = 0f
    private var showShimmer = true

    init {
        setWillNotDraw(false)
        applyShimmer()
    }

    /** Replaces the shimmer's look and timing; a running band restarts with the new one. */
    fun setShimmer(shimmer: Shimmer): ShimmerFrameLayout {
        val wasStarted = isShimmerStarted()
        this.shimmer = shimmer
        applyShimmer()
        if (wasStarted || (shimmer.autoStart && isAttachedToWindow && showShimmer)) {
            startShimmer()
        }
        return this
    }

    fun isShimmerStarted(): Boolean = animator?.isStarted == true

    /** Starts the band's passes, from the left edge. */
    fun startShimmer() {
        val current = animator ?: return
        if (!current.isStarted && showShimmer) current.start()
    }

    /** Stops the band where it stands. */
    fun stopShimmer() {
        animator?.cancel()
    }

    /** Draws the band again; starts it when [startShimmer] is true. */
    fun showShimmer(startShimmer: Boolean) {
        showShimmer = true
        if (startShimmer) startShimmer()
        invalidate()
    }

    /** Stops the band and draws the children without it. */
    fun hideShimmer() {
        stopShimmer()
        showShimmer = false
        invalidate()
    }

    private fun applyShimmer() {
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        val total = shimmer.duration + shimmer.repeatDelay
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = total
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                // The band crosses during the first `duration` ms of each cycle and rests off-view
                // through the repeat delay.
                val fraction = (it.animatedFraction * total / shimmer.duration).coerceAtMost(1f)
                progress = shimmer.interpolator.getInterpolation(fraction)
                invalidate()
            }
        }
        paint.xfermode = PorterDuffXfermode(if (shimmer.alphaShimmer) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN)
        updateShader()
        invalidate()
    }

    private fun updateShader() {
        val bandWidth = shimmer.width(width)
        paint.shader = if (bandWidth > 0) {
            LinearGradient(0f, 0f, bandWidth.toFloat(), 0f, shimmer.gradientColors(), shimmer.gradientPositions(), Shader.TileMode.CLAMP)
        } else {
            null
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shimmer.autoStart && showShimmer) startShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val shader = paint.shader
        if (!showShimmer || shader == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // The band enters from beyond the left edge and leaves beyond the right one.
        val bandWidth = shimmer.width(width).toFloat()
        val dx = -bandWidth + progress * (width + bandWidth)
        shaderMatrix.reset()
        shaderMatrix.setRotate(shimmer.tilt, width / 2f, height / 2f)
        shaderMatrix.postTranslate(dx, 0f)
        shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        canvas.restoreToCount(layer)
    }
}
