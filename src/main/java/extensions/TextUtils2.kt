package extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

fun CharSequence?.digitsOnly(): String {
    // Removes every non-digit, so "+7 (900) 12" becomes "790012"; null becomes an empty string.
    return this?.replace("""\D""".toRegex(), "") ?: ""
}

/**
 * Colorizes spannable string with [color].
 *
 * @param color an argb color int value
 * @return spannable with applied color
 */
fun CharSequence.colorize(@ColorInt color: Int): Spannable {
    val spannable = SpannableStringBuilder(this)
    // The span covers the whole text, and the inclusive flags extend it over text later inserted
    // at either end.
    spannable.setSpan(
        ForegroundColorSpan(color),
        0, spannable.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    return spannable
}
