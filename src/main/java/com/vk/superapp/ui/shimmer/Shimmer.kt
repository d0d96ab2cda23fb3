package com.vk.superapp.ui.shimmer

import android.animation.TimeInterpolator
import android.graphics.Color
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.Px

/**
 * How a [ShimmerFrameLayout] draws its moving highlight: a band of [highlightColor] that crosses the
 * children over [baseColor] once every [duration] ms, with [repeatDelay] ms between passes.
 *
 * A [Builder] shimmer masks the children (only the alpha of the colours counts, so the children
 * fade in and out under the band); a [ColorBuilder] or [ColorHighlightBuilder] shimmer paints the
 * colours over the children's own shapes.
 */
class Shimmer private constructor(
    /** True: the gradient is an alpha mask over the children; false: it paints their shapes. */
    val alphaShimmer: Boolean,
    @ColorInt val baseColor: Int,
    @ColorInt val highlightColor: Int,
    val tilt: Float,
    val intensity: Float,
    val dropoff: Float,
    @Px val fixedWidth: Int,
    val duration: Long,
    val repeatDelay: Long,
    val autoStart: Boolean,
    val interpolator: TimeInterpolator,
) {

    /** Colours of the gradient across the band: base, highlight, highlight, base. */
    fun gradientColors(): IntArray = intArrayOf(baseColor, highlightColor, highlightColor, baseColor)

    /** Relative positions of [gradientColors] across the width; [intensity] widens the full highlight, [dropoff] its fading edges. */
    fun gradientPositions(): FloatArray = floatArrayOf(
        ((1f - intensity - dropoff) / 2f).coerceAtLeast(0f),
        ((1f - intensity - 0.001f) / 2f).coerceAtLeast(0f),
        ((1f + intensity + 0.001f) / 2f).coerceAtMost(1f),
        ((1f + intensity + dropoff) / 2f).coerceAtMost(1f),
    )

    /** Width of the band's travel: [fixedWidth] when set, the view's width otherwise. */
    fun width(viewWidth: Int): Int = if (fixedWidth > 0) fixedWidth else viewWidth

    /** Setters shared by the three builders. */
    abstract class BaseBuilder<T : BaseBuilder<T>> internal constructor(private val alphaShimmer: Boolean) {

        private var baseColor: Int = Color.WHITE
        private var highlightColor: Int = Color.WHITE
        private var baseAlpha: Float = DEFAULT_BASE_ALPHA
        private var highlightAlpha: Float = 1f
        private var tilt: Float = DEFAULT_TILT
        private var intensity: Float = 0f
        private var dropoff: Float = DEFAULT_DROPOFF
        private var fixedWidth: Int = 0
        private var duration: Long = DEFAULT_DURATION
        private var repeatDelay: Long = 0L
        private var autoStart: Boolean = true
        private var interpolator: TimeInterpolator = LinearInterpolator()

        @Suppress("UNCHECKED_CAST")
        private fun self(): T = this as T

        /** Colour under and beside the band (its own alpha is replaced by [setBaseAlpha]'s). */
        fun setBaseColor(@ColorInt color: Int): T = self().also { baseColor = color }

        /** Colour of the band (its own alpha is replaced by [setHighlightAlpha]'s). */
        fun setHighlightColor(@ColorInt color: Int): T = self().also { highlightColor = color }

        fun setBaseAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): T =
            self().also { baseAlpha = alpha.coerceIn(0f, 1f) }

        fun setHighlightAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): T =
            self().also { highlightAlpha = alpha.coerceIn(0f, 1f) }

        /** Angle of the band in degrees. */
        fun setTilt(tilt: Float): T = self().also { this.tilt = tilt }

        /** Share of the band drawn at full highlight. */
        fun setIntensity(intensity: Float): T = self().also { this.intensity = intensity.coerceAtLeast(0f) }

        /** Share of the band over which the highlight fades into the base. */
        fun setDropoff(dropoff: Float): T = self().also { this.dropoff = dropoff.coerceAtLeast(0f) }

        /** Travel width of the band in px, instead of the view's width. */
        fun setFixedWidth(@Px width: Int): T = self().also { fixedWidth = width.coerceAtLeast(0) }

        /** Time of one pass in ms. */
        fun setDuration(millis: Long): T = self().also { duration = millis.coerceAtLeast(1L) }

        /** Pause between passes in ms. */
        fun setRepeatDelay(millis: Long): T = self().also { repeatDelay = millis.coerceAtLeast(0L) }

        /** Whether the layout starts the shimmer by itself once attached. */
        fun setAutoStart(autoStart: Boolean): T = self().also { this.autoStart = autoStart }

        fun setInterpolator(interpolator: TimeInterpolator): T = self().also { this.interpolator = interpolator }

        fun build(): Shimmer = Shimmer(
            alphaShimmer = alphaShimmer,
            baseColor = withAlpha(baseColor, baseAlpha),
            highlightColor = withAlpha(highlightColor, highlightAlpha),
            tilt = tilt,
            intensity = intensity,
            dropoff = dropoff,
            fixedWidth = fixedWidth,
            duration = duration,
            repeatDelay = repeatDelay,
            autoStart = autoStart,
            interpolator = interpolator,
        )

        private fun withAlpha(color: Int, alpha: Float): Int =
            Color.argb((alpha * 255f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    /** Alpha shimmer: the children fade between [setBaseAlpha] and [setHighlightAlpha] as the band passes. */
    class Builder : BaseBuilder<Builder>(alphaShimmer = true)

    /** Colour shimmer: the children's shapes are painted with the base colour and the band. */
    class ColorBuilder : BaseBuilder<ColorBuilder>(alphaShimmer = false)

    /** Colour shimmer whose colours are given as base and highlight colour, each with its alpha. */
    class ColorHighlightBuilder : BaseBuilder<ColorHighlightBuilder>(alphaShimmer = false)

    private companion object {
        const val DEFAULT_BASE_ALPHA = 0.3f
        const val DEFAULT_TILT = 20f
        const val DEFAULT_DROPOFF = 0.5f
        const val DEFAULT_DURATION = 1000L
    }
}
