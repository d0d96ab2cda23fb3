package app.charges

import app.checkout.DocumentSlots
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse

/**
 * Amounts, discounts and dates of a fine (a charge of the fines SDK) as the fines screens show
 * them: the list, the fine details, the invoice and the search by number.
 */
object ChargeFormatter {

    /**
     * The discount in force now: of the discounts ordered by end date, the first that is eternal or
     * ends later than now. Null when the fine has no discounts or all of them have ended.
     */
    @JvmStatic
    fun findActiveDiscount(item: StateChargesGetResponse.Item): StateChargesGetResponse.Item.Discount? {
        val now = Date()
        return item.discounts
            ?.sortedBy { it.validTill }
            ?.firstOrNull { it.isEternalDiscount || it.validTill.after(now) }
    }

    /**
     * The sum to pay: the amount of the active discount, or the full amount of the fine without one.
     */
    @JvmStatic
    fun getNetSum(item: StateChargesGetResponse.Item): BigDecimal =
        findActiveDiscount(item)?.amount?.amount ?: item.amount.amount

    /**
     * The sum to pay as rouble text, e.g. `1 500 ₽`.
     */
    @JvmStatic
    fun getSumFormatted(item: StateChargesGetResponse.Item): String = DocumentSlots.formatAmount(getNetSum(item))

    /**
     * The full amount of the fine, without discount, as rouble text.
     */
    @JvmStatic
    fun formatItemAmount(item: StateChargesGetResponse.Item): String = DocumentSlots.formatAmount(item.amount.amount)

    /**
     * Rouble text of the amount, or null when there is no amount.
     */
    @JvmStatic
    fun formatAmountOrNull(amount: BigDecimal?): String? = amount?.let { DocumentSlots.formatAmount(it) }

    /**
     * The date the fine was issued (its charge date), e.g. `5 March 2024`; empty when unknown.
     */
    @JvmStatic
    fun formatItemDate(item: StateChargesGetResponse.Item): String = formatDate(item.chargeDate)

    /**
     * The date the fine was paid by its automatic payment, e.g. `5 March 2024`; empty when unknown.
     */
    @JvmStatic
    fun formatItemPaidDate(item: StateChargesGetResponse.Item): String =
        formatDate(item.autoPaymentOperation?.processDate)

    /**
     * Whether the date falls on the current day.
     */
    @JvmStatic
    fun isSameDay(date: Date): Boolean = startOfDay(date.time) == startOfDay(System.currentTimeMillis())

    /**
     * Whole calendar days from today to the day of the time (in milliseconds); 1 for tomorrow,
     * negative for past days.
     */
    @JvmStatic
    fun daysFromToday(time: Long): Int =
        TimeUnit.MILLISECONDS.toDays(startOfDay(time) - startOfDay(System.currentTimeMillis())).toInt()

    private fun formatDate(date: Date?): String =
        date?.let { SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(it) }.orEmpty()

    /**
     * Local midnight of the day of the time, counted with the zone and daylight saving offsets
     * added, so that two such values always differ by whole days.
     */
    private fun startOfDay(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis + get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET)
    }
}
