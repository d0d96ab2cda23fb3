/*
 * Swaps each span of a given class in a Spannable for new spans over the same range;
 * replaceUrlSpansWithListener uses it to turn every URLSpan into a UrlSpan with the same url,
 * adding the click handler only when one is given.
 */
package ru.quasano.money.core.utils.text

import android.text.Spannable
import android.text.style.URLSpan
import app.ui.links.UrlClickHandler
import app.ui.links.UrlSpan

object Spans {

    @JvmStatic
    fun <T> replaceSpans(
        text: Spannable,
        spanToReplace: Class<T>,
        replaceBlock: (T, Int, Int) -> Unit
    ) {
        text.getSpans(0, text.length, spanToReplace).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            replaceBlock(span, start, end)
        }
    }

    @JvmStatic
    fun replaceUrlSpans(text: Spannable) {
        return replaceUrlSpansWithListener(text, null)
    }

    @JvmStatic
    fun replaceUrlSpansWithListener(text: Spannable, listener: UrlClickHandler?) {
        replaceSpans(text, URLSpan::class.java) { span, start, end ->
            val url = span.url
            val newSpan = if (listener == null) {
                UrlSpan(url)
            } else {
                UrlSpan(url, listener)
            }
            text.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
