/*
 * Lays out a balance amount text with a square deposit button to its right, and shrinks or
 * enlarges the amount's text size so both fit the available width. onMeasure measures the button
 * first, then the text at its natural width. It then runs shrinkTextToFit or growTextToFit and
 * measures the text again at exactly the fitted width and the font's line height. onLayout puts
 * the text at the top-left padding corner and the button after it, pushed down by
 * getTextBaselineOffset so its top lines up with the top of the glyphs. Sizes, spacing and styles
 * come from styled attributes read once in init.
 */
package ru.quasano.money.allAccounts.renreMex.details.presentation

import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import app.AttrIds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.you.money.R
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.roundToInt
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.text.TextDisplay1View

internal class CurrencyAccountDetailsBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = R.style.CurrencyAccountDetailsBalanceView
) : ViewGroup(context, attrs, defStyle, defStyleRes) {

    private val amount: TextDisplay1View

    /**
     * When its visibility is not VISIBLE, its width and the spacing are left out of the
     * depositWidth that onMeasure adds to this view's width.
     */
    var deposit: FloatingActionButton

    /**
     * Measuring and layout read the text from amount, not from this field.
     */
    var value: CharSequence? = null
        set(value) {
            field = value
            amount.text = value
        }

    /**
     * Placeholders only: init overwrites each of these from the styled attributes before any
     * measure pass.
     */
    private var spacing = -1
    private var maxTextSize: Float = -1f
    private var minTextSize: Float = -1f
    private var stepTextSize: Float = -1f
    private var amountStyle: Int = -1
    private var depositStyle: Int = -1

    @ColorInt
    private var amountColor: Int = -1

    init {
        // Indices are positions in AttrIds.colorAttrs: 0 to 2 are the max, min and step text sizes
        // in pixels, 3 and 6 the amount and button styles, 4 the text colour, 5 the spacing.
        context.theme.obtainStyledAttributes(attrs, AttrIds.colorAttrs, defStyle, defStyleRes).run {
            spacing = getDimensionPixelSize(5, 0)
            maxTextSize = getDimension(0, 0f)
            minTextSize = getDimension(1, 0f)
            stepTextSize = getDimension(2, 0f)
            amountStyle = getResourceId(3, R.style.Text_Display1)
            depositStyle = getResourceId(
                6,
                R.style.CurrencyAccountDetailsBalanceView
            )
            amountColor = getColor(
                4,
                context.resolveColor(R.attr.colorAboveHeader)
            )
            recycle()
        }

        // Created before amount, so it is child 0; measureDeposit sizes it from customSize and
        // ignores these layout params.
        deposit = FloatingActionButton(ContextThemeWrapper(context, depositStyle)).apply {
            id = R.id.balance_view_deposit
            setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_add_s))
            scaleType = ImageView.ScaleType.CENTER

            val dimen = resources.getDimensionPixelSize(R.dimen.ym_space2XL)
            addView(this, ViewGroup.LayoutParams(dimen, dimen))
        }

        // Single line; the fit helpers later change its text size directly, so the style's size is
        // only the starting size.
        amount = TextDisplay1View(ContextThemeWrapper(context, amountStyle)).apply {
            id = R.id.balance_view_amount
            maxLines = 1
            setTextAppearance(context, amountStyle)
            setTextColor(amountColor)

            addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutAmount()
        layoutDeposit()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The fit helpers read deposit.measuredWidth and getTextWidth reads amount.measuredWidth,
        // so both children must be measured first.
        measureDeposit()
        measureAmount(widthMeasureSpec, heightMeasureSpec)

        val textWidth = getTextWidth()
        var depositWidth = when (deposit.visibility == View.VISIBLE) {
            true -> deposit.measuredWidth + spacing
            else -> 0
        }
        // Spacing is subtracted in the fit helpers together with the deposit width.
        val maxWidth: Int = MeasureSpec.getSize(widthMeasureSpec) - getHorizontalPadding()
        // Uses the text size from before the fitting below; empty text gives 0.
        val baselineOffset = when (getTextWidth() > 0) {
            true -> getTextBaselineOffset()
            else -> 0
        }

        // Example: text 200, button 48, spacing 8 and maxWidth 300 give 256, which fits, so the
        // text grows toward 300 - 48 - 8 = 244.
        val containerWidth = when (textWidth + depositWidth > maxWidth) {
            true -> shrinkTextToFit(maxWidth)
            else -> growTextToFit(maxWidth)
        }

        // Replaces the wrap-content result with the fitted width and the font's ascent-to-descent
        // height.
        amount.measure(
            MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(getAmountTextHeight(), MeasureSpec.EXACTLY)
        )

        // The button reaches down to its baseline offset plus its height, with spacing added, so
        // the view is tall enough for whichever child ends lower.
        val maxHeight = max(deposit.measuredHeight + baselineOffset + spacing, amount.measuredHeight) + getVerticalPadding()

        setMeasuredDimension(
            View.resolveSize(amount.measuredWidth + depositWidth + getHorizontalPadding(), widthMeasureSpec),
            View.resolveSize(maxHeight, heightMeasureSpec)
        )
    }

    private fun measureDeposit() {
        // Same size in both directions, which lets layoutDeposit use the measured width for the
        // bottom edge.
        deposit.measure(
            MeasureSpec.makeMeasureSpec(deposit.customSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(deposit.customSize, MeasureSpec.EXACTLY)
        )
    }

    private fun layoutDeposit() {
        // Same offset rule as in onMeasure, so the button sits where the measured height made room
        // for it.
        val top = when (getTextWidth() > 0) {
            true -> getTextBaselineOffset()
            else -> 0
        }

        deposit.layout(
            paddingLeft + amount.measuredWidth + spacing,
            paddingTop + top,
            paddingLeft + amount.measuredWidth + spacing + deposit.measuredWidth,
            paddingTop + deposit.measuredWidth + top
        )
    }

    private fun measureAmount(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // WRAP_CONTENT inside the parent spec minus padding gives the text's natural width, capped
        // at the space available.
        val width = ViewGroup.getChildMeasureSpec(
            widthMeasureSpec,
            getHorizontalPadding(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val height = ViewGroup.getChildMeasureSpec(
            heightMeasureSpec,
            getVerticalPadding(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        amount.measure(width, height)
    }

    private fun layoutAmount() {
        amount.layout(
            paddingLeft,
            paddingTop,
            paddingLeft + amount.measuredWidth,
            paddingTop + amount.measuredHeight
        )
    }

    // Enlarges the amount text step by step while it still fits beside the deposit button.
    private fun growTextToFit(maxWidth: Int): Int {
        val maxContainerWidth = maxWidth - deposit.measuredWidth - spacing
        var containerWidth = getTextWidth()
        // Starts from the current size, which keeps what earlier measure passes set rather than
        // the style's size.
        var textSize = amount.textSize

        // Skips empty text (width 0) and text already wider than the limit. Example: size 31, step
        // 2, max 36 tries 33, 35 and 37; 37 is over the max, so the size goes back to 35.
        if (containerWidth in 1..maxContainerWidth) {
            while (containerWidth < maxContainerWidth && textSize <= maxTextSize) {
                textSize += stepTextSize
                amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                containerWidth = getTextWidth()
            }
            // Goes back one step to the last size tried before the limit, and returns its width.
            amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - stepTextSize)
            containerWidth = getTextWidth()
        }

        return containerWidth
    }

    // Reduces the amount text step by step until it fits beside the deposit button.
    private fun shrinkTextToFit(maxWidth: Int): Int {
        // The limit is the same as in growTextToFit: the width left after the button and the
        // spacing.
        val maxContainerWidth = maxWidth - deposit.measuredWidth - spacing
        var containerWidth = getTextWidth()
        var textSize = amount.textSize
        // Shrinks in stepTextSize steps, never below minTextSize. A non-positive stepTextSize
        // keeps the current size.
        while (containerWidth > maxContainerWidth && stepTextSize > 0 && textSize - stepTextSize >= minTextSize) {
            textSize -= stepTextSize
            amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            containerWidth = getTextWidth()
        }
        // Keeps the last size measured in the loop, so the text matches the returned width.
        amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Example: size 30, step 2, min 24, still too wide, tries 28, 26 and 24, then stops
        // because 22 is below the min; the returned width can then still exceed the limit.
        return containerWidth
    }

    private fun getHorizontalPadding(): Int = paddingLeft + paddingRight

    private fun getVerticalPadding(): Int = paddingTop + paddingBottom

    /**
     * ascent is negative above the baseline, so negating it and adding descent gives the full line
     * height; toInt drops the fraction.
     */
    private fun getAmountTextHeight(): Int = (-amount.paint.ascent() + amount.paint.descent()).toInt()
    /**
     * Distance from the font's top line down to the top of the drawn glyphs. Example: a
     * fontMetrics.top of -40 and a bounds top of -30 give 10.
     */
    private fun getTextBaselineOffset(): Int {
        val box = Rect().also {
            amount.paint?.getTextBounds(
                amount.text.toString(),
                0,
                amount.text.length,
                it
            )
        }
        // This local shadows the view's paddingTop inside the method.
        val paddingTop = amount.paint?.fontMetrics?.top?.toInt() ?: 0

        return box.top - paddingTop
    }

    /**
     * Sums the widths of all lines of a layout built at amount's inner measured width, so text
     * that wraps at that width still counts in full.
     */
    private fun getTextWidth() =
        (amount.measuredWidth - amount.paddingLeft - amount.paddingRight).let { maxWidth ->
            createStaticLayout(amount.text, maxWidth).let { layout ->
                val bounds = (0 until layout.lineCount).fold(0f) { sum, line -> sum + layout.getLineWidth(line) }
                bounds.roundToInt()
            }
        }

    /**
     * Built again on every call with amount's current paint, so each text size change made by the
     * fit helpers shows up in the next width read.
     */
    private fun createStaticLayout(text: CharSequence, maxLayoutWidth: Int): StaticLayout = StaticLayout(
        /* source = */ text,
        /* paint = */ amount.paint,
        /* width = */ maxLayoutWidth,
        /* align = */ Layout.Alignment.ALIGN_NORMAL,
        /* spacingmult = */ 1f,
        /* spacingadd = */ 0f,
        /* includepad = */false
    )
}
