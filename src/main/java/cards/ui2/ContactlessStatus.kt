package cards.ui2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import app.cards.presentation.ContactlessPaymentStatus
import valrinia.CardColorRes
import valrinia.StringRes2

/**
 * Returns a spannable string representing the contactless status.
 *
 * @param context The context.
 * @param appContaclessPaymentStatus The status of the AppContaclessPayment.
 * @return A spannable string representing the contactless status.
 */
fun contactlessStatusText(
    context: Context,
    appContaclessPaymentStatus: ContactlessPaymentStatus?
): SpannedString {
    // Declined and null both give empty text, which callers read as no status to show.
    val sb = SpannableStringBuilder()
    val text = when (appContaclessPaymentStatus) {
        ContactlessPaymentStatus.Pending -> context.getString(StringRes2.K2)
        ContactlessPaymentStatus.Approved -> context.getString(StringRes2.J2)
        ContactlessPaymentStatus.Declined, null -> ""
    }
    // The span covers only the appended text, so for an empty text the result stays empty.
    sb.append(text, ForegroundColorSpan(context.getColor(CardColorRes.a)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(sb)
}
