/*
 * Formats bonus figures for display. It covers a description that colours both counts, digit
 * grouping by threes, plural titles and a date line. The shared formatBonusValue grouping feeds
 * the description and the plural title.
 */
package app.injectors

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import io.you.money.R
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import payment.form.DigitTextUtils

/**
 * Description text with both bonus counts highlighted
 */
fun buildBonusesCountText(context: Context, currentBonuses: String, allBonusesCount: String): CharSequence {
    val formattedCurrent = formatBonusValue(currentBonuses)
    val formattedAll = formatBonusValue(allBonusesCount)

    val raw = context.getString(R.string.bonuses_count_description, formattedCurrent, formattedAll)
    // Spans are placed by searching the formatted text: the first occurrence of the current value,
    // and the last occurrence of the total. For example, with "1 200" and "5 000", each span
    // covers exactly its own number.
    val firstAccountIndex = raw.indexOf(formattedCurrent)
    val secondAccountIndex = raw.lastIndexOf(formattedAll)
    return SpannableStringBuilder().apply {
        // The appended text comes from the same resource and the same arguments as raw, so the
        // indexes found in raw line up with it.
        append(context.getString(R.string.bonuses_count_description, formattedCurrent, formattedAll))
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_type_success)),
            firstAccountIndex, firstAccountIndex + formattedCurrent.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_type_success)),
            secondAccountIndex, secondAccountIndex + formattedAll.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}

/**
 * Format bonus count value as string, grouping digits by three
 */
fun formatBonusValue(bonusValue: String): String = if (bonusValue.length > 3) {
    // Example: "1234567" reversed is "7654321", which chunks to 765, 432 and 1 and joins as "765
    // 432 1". Reversing that gives "1 234 567".
    val valueChunks = bonusValue.reversed().chunked(3).joinToString(" ")
    valueChunks.reversed()
} else {
    bonusValue
}

/**
 * Format count of bonuses using current app resources and plurals
 */
fun Int.formatBonusesTitle(context: Context): String {
    val counterText = DigitTextUtils.getPluralOrString(context.resources, R.plurals.bonuses_title_plurals, 0, this, this)
    // The plural text must contain a space, otherwise the two-part destructuring throws. Only the
    // leading token is regrouped, so a count of 1500 comes out starting with "1 500".
    val (value, description) = counterText.split(' ', limit = 2)

    return "${formatBonusValue(value)} $description"
}

/**
 * Format bonus date using current app resources and pretty pattern to show values
 */
fun LocalDateTime.formatBonusesDate(context: Context): String {
    val formatter = DateTimeFormatter.ofPattern("")
    val dateValue = formatter.format(this)

    return context.getString(R.string.bonuses_date_description, dateValue)
}
