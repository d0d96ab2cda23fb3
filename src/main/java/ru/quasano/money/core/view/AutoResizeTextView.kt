package ru.quasano.money.core.view

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A [TextView] that can auto-resize the text size to fit within the view bounds.
 */
class AutoResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Bounds of the available space; left and top stay 0, so resizeText only has to set right and
     * bottom.
     */
    private val textBounds = RectF()
    private val sizeTester: SizeTester
    private var lineSpacingMultiplier = 1.0f
    private var lineSpacingExtra = 0.0f
    /**
     * 0 means no value yet; init turns it into -1, which compareSize treats as no line limit.
     */
    private var maxLines = 0
    private var minTextSize: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)

    private var textPaint: TextPaint = TextPaint(paint)
    /**
     * The superclass constructor can call overrides such as setTextSize or onTextChanged before
     * sizeTester exists, so resizeText does nothing until init sets this.
     */
    private var initialized = false

    /**
     * The requested size, used as the upper bound of the search. The size actually drawn is set
     * only by applyFittedSize.
     */
    private var textSize: Float = getTextSize()
    private var viewWidth = 0

    private interface SizeTester {
        /**
         * @param suggestedSize  Size of text to be tested
         * @param availableSpace available space in which text must fit
         * @return an integer < 0 if after applying `suggestedSize` to text, it takes less space
         * than `availableSpace`; > 0 otherwise
         */
        fun compareSize(suggestedSize: Int, availableSpace: RectF): Int
    }

    /**
     * Re size the font so the specified text fits in the text box assuming the text box is the
     * specified width.
     */
    private fun resizeText() {
        if (!initialized) {
            return
        }
        val targetWidth = measuredWidth
        val targetHeight = measuredHeight

        // Truncated to whole pixels because the search steps in 1px units.
        val targetTextSize = minTextSize.toInt()
        val heightLimit = targetHeight - compoundPaddingBottom - compoundPaddingTop
        viewWidth = targetWidth - compoundPaddingLeft - compoundPaddingRight
        if (viewWidth <= 0) {
            return
        }

        // A fresh copy picks up the current typeface and flags. compareSize changes the size of
        // this copy, never the view's own paint.
        textPaint = TextPaint(paint)

        textBounds.right = viewWidth.toFloat()
        textBounds.bottom = heightLimit.toFloat()

        applyFittedSize(targetTextSize)
    }

    /**
     * A binary search to find the largest text size that will still fit within the size available
     * to this view.
     *
     * @param size           minimum font size
     * @param maxSize        maximum font size
     * @param sizeTester     sizeTester
     * @param availableSpace available space in which text must fit
     */
    private fun findLargestFittingSize(
        size: Int,
        maxSize: Int,
        sizeTester: SizeTester,
        availableSpace: RectF
    ): Int {
        var suggestSize = size
        var loSize = size
        var hiSize = maxSize - 1
        while (loSize <= hiSize) {
            // ushr keeps the midpoint correct even if lo + hi overflows Int.
            val midSize = (loSize + hiSize) ushr 1
            val comparison = sizeTester.compareSize(midSize, availableSpace)

            // A zero result means an exact fit and ends the search early. With size 12 and maxSize
            // 20, the search range is 12..19 and the first probe is 15.
            when {
                comparison < 0 -> {
                    suggestSize = loSize
                    loSize = midSize + 1
                }
                comparison > 0 -> {
                    hiSize = midSize - 1
                    suggestSize = hiSize
                }
                else -> return midSize
            }
        }
        return suggestSize
    }

    /**
     * Set the text size to the largest of given MinSize and available width
     *
     * @param minSize minimum text size
     */
    private fun applyFittedSize(minSize: Int) {

        val size = findLargestFittingSize(
            minSize,
            textSize.toInt(),
            sizeTester,
            textBounds
        )
        // Calls super so the override does not replace textSize, the upper bound, with the fitted
        // result. The size is already in pixels.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    override fun getMaxLines(): Int {
        return maxLines
    }

    /**
     * Resize text after measuring
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips relayout when the size is reported unchanged.
        if (w != oldw || h != oldh) {
            resizeText()
        }
    }

    /**
     * If text is changed, resize the text.
     */
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        resizeText()
    }

    /**
     * If the text view setting is set to single line
     *
     * @param singleLine true to single line
     */
    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        // -1 means no line limit in compareSize.
        maxLines = if (singleLine) 1 else -1
        resizeText()
    }

    /**
     * Override the set text size to update our internal reference values
     */
    override fun setTextSize(size: Float) {
        // Only the upper bound is stored; resizeText applies the fitted size.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * Override the set text size to update our internal reference values
     */
    override fun setTextSize(unit: Int, size: Float) {
        val c = context
        val r: Resources = if (c == null) {
            Resources.getSystem()
        } else {
            c.resources
        }

        // Converted to pixels, e.g. 16sp at a scaled density of 2 gives 32px.
        textSize = TypedValue.applyDimension(unit, size, r.displayMetrics)
        resizeText()
    }

    /**
     * Override the set line spacing to update our internal reference values
     */
    override fun setLineSpacing(add: Float, mult: Float) {
        // Kept so the StaticLayout in compareSize measures with the same spacing the view draws
        // with.
        super.setLineSpacing(add, mult)
        lineSpacingMultiplier = mult
        lineSpacingExtra = add
    }

    /**
     * Set the max lines and resize the text
     *
     * @param maxLines the max lines
     */
    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        this.maxLines = maxLines
        resizeText()
    }

    /**
     * Set the lower text size limit and resize the text
     *
     * @param minTextSize minimum text size in pixels
     */
    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
        resizeText()
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        resizeText()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        resizeText()
    }

    /**
     * Space or hyphen before a line end marks a legal break; compareSize rejects sizes that split
     * a word elsewhere.
     */
    fun isWordBoundary(before: Char): Boolean {
        return before == ' ' || before == '-'
    }

    /**
     * Set the max lines same as line
     */
    override fun setLines(lines: Int) {
        super.setLines(lines)
        maxLines = lines
        resizeText()
    }

    /**
     * Set the max lines to one
     */
    override fun setSingleLine() {
        super.setSingleLine()
        maxLines = 1
        resizeText()
    }

    companion object {}

    init {
        maxLines = super.getMaxLines()
        if (maxLines == 0) {
            // no value was assigned during construction
            maxLines = -1
        }
        // prepare size tester:
        sizeTester =
            object : SizeTester {
                // The tester's own rect, so measuring never overwrites availableSpace, which is
                // the outer textBounds.
                private val textBounds = RectF()

                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                override fun compareSize(suggestedSize: Int, availableSpace: RectF): Int {
                    textPaint.textSize = suggestedSize.toFloat()
                    // Measures the transformed text, e.g. after all caps, so width matches what is
                    // drawn.
                    val transformationMethod = transformationMethod
                    val text =
                        transformationMethod
                            ?.getTransformation(text, this@AutoResizeTextView)?.toString()
                            ?: text.toString()
                    // Single line: height is one line's font spacing and width is the unwrapped
                    // text width.
                    if (maxLines == 1) {
                        textBounds.bottom = textPaint.fontSpacing
                        textBounds.right = textPaint.measureText(text)
                    } else {
                        val layout = StaticLayout.Builder
                            .obtain(text, 0, text.length, textPaint, viewWidth)
                            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setIncludePad(true)
                            .build()
                        if (maxLines != -1) {
                            // More lines than allowed counts as too large.
                            if (layout.lineCount > maxLines) return 1
                        }
                        textBounds.bottom = layout.height.toFloat()
                        val layoutLinesCount = layout.lineCount
                        var maxWidth = -1
                        for (i in 0 until layoutLinesCount) {
                            val end = layout.getLineEnd(i)
                            // Every line but the last must end at a word boundary. If
                            // "extraordinary" wraps as "extraord|inary", this size is rejected.
                            if (i < layoutLinesCount - 1 &&
                                end > 0 &&
                                !isWordBoundary(text[end - 1])) return 1
                            // Tracks the widest laid-out line; its edges are truncated to Int.
                            if (maxWidth < layout.getLineRight(i) - layout.getLineLeft(i)
                            ) maxWidth = layout.getLineRight(i).toInt() -
                                    layout.getLineLeft(i).toInt()
                        }
                        textBounds.right = maxWidth.toFloat()
                    }

                    // Move the measured bounds to the origin before comparing
                    textBounds.offsetTo(0f, 0f)
                    // Fits only if the whole measured rect lies inside the available space.
                    return if (availableSpace.contains(textBounds)) {
                        -1
                    } else 1
                }
            }
        initialized = true
    }
}
