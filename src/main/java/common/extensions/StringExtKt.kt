/*
 * Helpers that style, join, hash and parse text, each returning a new value and leaving the
 * receiver unchanged.
 */
@file:JvmName("StringExtKt")

package common.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.webkit.URLUtil
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.datetime.format.Preconditions
import java.math.BigDecimal

/**
 * Colours the whole text, from index 0 to its length, with the resolved colour resource.
 */
fun CharSequence.applyColorSpan(context: Context, @ColorRes colorId: Int): CharSequence =
    SpannableString(this).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
            0,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/**
 * The receiver is the separator, so ",".joinWith(arrayOf("a", "b", "c")) gives "a,b,c", and an
 * empty array gives an empty string.
 */
fun String.joinWith(array: Array<String>): String {
    Preconditions.requireNonNull(this, "splitter")
    if (Preconditions.requireNonNull(array, "array").isEmpty()) return ""
    val sb = StringBuilder(array[0])
    for (index in 1 until array.size) {
        sb.append(this)
        sb.append(array[index])
    }
    return sb.toString()
}

/**
 * Other sequences use the same 31 * h + char fold as String.hashCode, with Int overflow wrapping,
 * so "ab" gives 97 * 31 + 98 = 3105 in both cases.
 */
fun CharSequence.computeHash(): Int = when (this) {
    is String -> hashCode()
    else -> {
        var hashCode = 0
        for (index in 0 until length) {
            hashCode = 31 * hashCode + get(index).code
        }
        hashCode
    }
}

/**
 * Only the first match is bolded, and if the substring is absent the copy has no span.
 */
fun CharSequence.boldSubstring(subString: String): CharSequence =
    SpannableString(this).apply {
        val substringLength = subString.length
        val indexOfSubstring = indexOf(subString)
        if (indexOfSubstring >= 0) {
            setSpan(
                StyleSpan(Typeface.BOLD),
                indexOfSubstring,
                indexOfSubstring + substringLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

val String?.isNullOrEmpty: Boolean get() = this == null || isEmpty()

/**
 * Any exception from parsing, such as one caused by null or an unknown format, gives defaultColor.
 */
fun String?.parseColorOr(@ColorInt defaultColor: Int): Int = try {
    Color.parseColor(this)
} catch (exception: Exception) {
    defaultColor
}

fun String?.parseColorOrNull(): Int? = try {
    Color.parseColor(this)
} catch (exception: Exception) {
    null
}

fun String.toSpanned(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)

/**
 * The standard isNullOrEmpty call smart-casts the receiver, so block always gets a non-null
 * String.
 */
inline fun String?.ifNotEmpty(block: (String) -> Unit) {
    if (!isNullOrEmpty()) block(this)
}

/**
 * Blank text gives null. Otherwise commas become dots, so " 12,5 " gives 12.5, and non-numeric
 * text throws NumberFormatException.
 */
fun String?.toBigDecimalOrNull(): BigDecimal? = if (this == null || isBlank()) {
    null
} else {
    trim().replace(',', '.').toBigDecimal()
}

/**
 * Returns the receiver only when it is non-empty and URLUtil accepts it.
 */
fun String?.toValidUrl(): String? {
    return if (isNullOrEmpty() || URLUtil.isValidUrl(this).not()) {
        null
    } else {
        this
    }
}
