/*
 * Builds the subtitle telling how long a charge's active discount lasts, as found by
 * ChargeFormatter.findActiveDiscount. A deadline on the same day gives the "ends today" text, a
 * later one gives a day count with the right plural form, and no active discount gives an empty
 * string.
 */
package fines.presentation.list

import android.content.Context
import app.charges.ChargeFormatter
import app.common2.PluralsIds
import app.common2.StringIds
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse

fun getDiscountText(item: StateChargesGetResponse.Item, context: Context): String = buildDiscountText(item, context)

private fun buildDiscountText(item: StateChargesGetResponse.Item, context: Context): String = ChargeFormatter.findActiveDiscount(item)?.let { discount ->
    when {
        ChargeFormatter.isSameDay(discount.validTill) -> context.getString(StringIds.discount_ends_today)
        else -> {
            val days = ChargeFormatter.daysFromToday(discount.validTill.time)
            // days is passed twice: first to choose the plural form, then as the number put into
            // that form.
            val dayWithQuantity = context.resources.getQuantityString(PluralsIds.days_count, days, days)
            context.getString(StringIds.discount_ends_in, dayWithQuantity)
        }
    }
}.orEmpty()
