package ru.quasano.money.offers.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import res.OfferTitleStyleable
import theme.ThemeAttrs
import kotlin.math.roundToInt
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers

/**
 * An extension of [AppCompatTextView] to provide title type management
 */
class OfferTitleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        // Marks that no max text size was set
        private const val UNSPECIFIED = -1

        /**
         * Default title type is UNSPECIFIED, which setAutoSizeByType treats as disabling
         * auto-sizing.
         */
        const val TITLE_TYPE_DEFAULT = UNSPECIFIED
        const val TITLE_TYPE_TEXT = 0
        const val TITLE_TYPE_FIX = 1

        // Shortest title length that enables auto-sizing
        private const val MIN_SIZE_TO_ENABLE_AUTO_SIZING = 9

        // Longer titles are shown as an over title
        private const val BOUND_TO_OVER_TITLE = 15

        // Line limit for an over title
        private const val OVER_TITLE_MAX_LINES = 2

        // Smallest text size used by auto-sizing
        private const val MIN_TEXT_SIZE = 19

        /**
         * Auto-sizing steps the text size by one unit between MIN_TEXT_SIZE and maxTextSize.
         */
        private const val TITLE_STEP_GRANULARITY = 1

    }

    private var maxTextSize = UNSPECIFIED

    init {
        context.obtainStyledAttributes(attrs, OfferTitleStyleable.ATTRS, defStyleAttr, 0).run {
            // A missing attribute gives UNSPECIFIED, so setAutoSizeByType leaves the title as it
            // is.
            maxTextSize = getDimension(OfferTitleStyleable.MAX_TEXT_SIZE, UNSPECIFIED.toFloat()).toInt()
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            // The typed array is released right after reading so it can be reused.
            recycle()
        }
    }

    private fun disableAutoSizing() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    }

    private fun disableBoldFont() {
        typeface = ResourcesCompat.getFont(context, ContextHelpers.f(context, ThemeAttrs.regularFont))
    }

    private fun enableAutoSizing() {
        // Sizes are read as sp: from MIN_TEXT_SIZE up to maxTextSize, which is kept in pixels and
        // so is turned back into sp here.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            MIN_TEXT_SIZE, (maxTextSize / resources.displayMetrics.scaledDensity).roundToInt(),
            TITLE_STEP_GRANULARITY, TypedValue.COMPLEX_UNIT_SP
        )
    }

    private fun enableBoldFont() {
        typeface = Typeface.DEFAULT_BOLD
    }

    private fun handleAutoSize(text: Int) {
        when {
            (MIN_SIZE_TO_ENABLE_AUTO_SIZING <= text && text < 16) -> enableAutoSizing()
            // Titles longer than 15 characters get two lines, regular font and auto-sizing.
            text > BOUND_TO_OVER_TITLE -> setAutoSizeTextForOverTitle()
            else -> disableAutoSizing()
        }
    }

    private fun setAutoSizeTextForOverTitle() {
        maxLines = OVER_TITLE_MAX_LINES
        // Turns off the bold font that setAutoSizeByType set just before this call.
        disableBoldFont()
        enableAutoSizing()
    }

    fun setAutoSizeByType(titleType: Int) {
        // Without a max text size nothing changes, including the font.
        if (maxTextSize != UNSPECIFIED) {
            text?.let {
                if (it.isNotEmpty()) {
                    // Bold is applied first so the over title branch can replace it with the
                    // regular font.
                    enableBoldFont()
                    val textLength = it.length
                    when (titleType) {
                        TITLE_TYPE_FIX -> enableAutoSizing()
                        TITLE_TYPE_TEXT -> handleAutoSize(textLength)
                        else -> disableAutoSizing()
                    }
                }
            }
        }
    }
}
