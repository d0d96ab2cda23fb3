/*
 * Builds text from a string resource, a URL and a link label, then sets it on a TextBodyView. The
 * label's underline is removed, and LinkMovementMethod is set so any clickable spans in the text
 * respond to taps.
 */
package ru.quasano.money.offers.details.additionalCashbackInfo

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import common.extensions.toSpanned
import ru.evtatia.sdk.gui.widget.text.TextBodyView

fun TextBodyView.setTextWithUnderlinedLink(
    resources: Resources,
    url: String,
    @StringRes stringRes: Int,
    @StringRes linkRes: Int
) {
    val link = resources.getString(linkRes)

    val spannable = SpannableString(
        resources.getString(
            stringRes,
            url,
            link
        ).toSpanned()
    )

    with(spannable) {
        // Only the first occurrence of the label is styled; if the formatted text lacks the label,
        // start is -1 and setSpan throws.
        val start = indexOf(link)
        val end = start + link.length
        // Shows the link text without the underline
        setSpan(
            object : UnderlineSpan() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.isUnderlineText = false
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    movementMethod = LinkMovementMethod()
    text = spannable
}
