/*
 * Turns HTML text with link tags into TextView text whose links are TermsUrlSpan instances, each
 * passing its original URL to a single click listener. A view must be attached with attachTo
 * first. setHtmlText parses the HTML and hands it to replaceUrlSpans, which detaches the old spans
 * before setting the new text. clearSpans detaches the old spans and drops the view, so later text
 * updates are ignored until attachTo is called again.
 */
package com.vk.auth.terms

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.vk.auth.utils.spannables.ColoredClickableSpan
import com.vk.auth.utils.spannables.SpannableLinkMovementMethod
import com.vk.core.extensions.isClickLocked

internal class TermsTextLinker(
    private val underlineLinks: Boolean = true,
    @ColorInt private val linksColor: Int = 0,
    @ColorInt private val linkPressedBackgroundColor: Int = 0,
    private val urlClickListener: (url: String) -> Unit
) {
    /**
     * Null before attachTo and after clearSpans; while it is null, replaceUrlSpans does nothing.
     */
    private var termsTextView: TextView? = null

    fun attachTo(termsTextView: TextView) {
        termsTextView.movementMethod = SpannableLinkMovementMethod()
        termsTextView.linksClickable = true

        this.termsTextView = termsTextView
    }

    fun clearSpans() {
        (termsTextView?.text as? Spannable)?.also { spannable ->
            val urlSpans = spannable.getSpans(0, spannable.length, TermsUrlSpan::class.java)

            // Clearing the action first means the span cannot call the listener afterwards, even
            // if it is still referenced somewhere.
            for (span in urlSpans) {
                span.detachListener()
                spannable.removeSpan(span)
            }
        }

        termsTextView = null
    }

    fun replaceUrlSpans(textWithUrlSpans: Spannable) {
        termsTextView?.also { termsTextView ->
            (termsTextView.text as? Spannable)?.also { spannable ->
                val urlSpans = spannable.getSpans(0, spannable.length, TermsUrlSpan::class.java)

                for (span in urlSpans) {
                    span.detachListener()
                    spannable.removeSpan(span)
                }
            }

            // Every plain URLSpan in the new text is swapped for a TermsUrlSpan over the same
            // start and end, keeping the span's URL for the click; a span with a null URL does
            // nothing when clicked.
            val urlSpans = textWithUrlSpans.getSpans(0, textWithUrlSpans.length, URLSpan::class.java)

            urlSpans.forEach { span ->
                val start = textWithUrlSpans.getSpanStart(span)
                val end = textWithUrlSpans.getSpanEnd(span)

                textWithUrlSpans.removeSpan(span)
                textWithUrlSpans.setSpan(
                    TermsUrlSpan(underlineLinks, linksColor, linkPressedBackgroundColor) {
                        span.url?.also(urlClickListener)
                    },
                    start,
                    end,
                    0
                )
            }

            termsTextView.text = textWithUrlSpans
        }
    }

    fun setHtmlText(textWithUrlTags: String) {
        // Html.fromHtml returns a Spanned, so it is copied into a SpannableString to allow spans
        // to be removed and added.
        replaceUrlSpans(SpannableString(Html.fromHtml(textWithUrlTags)))
    }

    private class TermsUrlSpan(
        private val underlineLinks: Boolean,
        @ColorInt private val linkColor: Int,
        @ColorInt linkPressedBackgroundColor: Int,
        private var clickAction: (() -> Unit)?
    ) : ColoredClickableSpan(linkColor, linkColor, linkPressedBackgroundColor) {

        fun detachListener() {
            clickAction = null
        }

        /**
         * Clicks are dropped while isClickLocked reports a lock, and after detachListener the
         * action is null, so nothing runs.
         */
        override fun onClick(widget: View) {
            if (isClickLocked()) {
                return
            }

            clickAction?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underlineLinks

            // A linkColor of 0, which is Color.TRANSPARENT and the controller's default, keeps
            // whatever color the superclass set.
            if (linkColor != 0) {
                ds.color = linkColor
            }
        }

    }

    companion object
}
