package textspans

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorInt

/**
 * The text with the colour applied over its whole length; spans it already has are kept.
 */
fun withColor(text: CharSequence, @ColorInt color: Int): CharSequence =
    SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * The text scaled to the proportion of the surrounding text size over its whole length; spans it already has are
 * kept.
 */
fun withProportion(text: CharSequence, proportion: Float): CharSequence =
    SpannableString(text).apply {
        setSpan(RelativeSizeSpan(proportion), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
