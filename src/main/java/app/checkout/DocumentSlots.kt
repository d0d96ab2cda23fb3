package app.checkout

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.quasano.sdk.fines.utils.DocumentSlot
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

/**
 * Input masks of the fines screens and the amount text of their lists. The separators of the
 * masks are decoration, so the unformatted text holds only what the user typed.
 */
object DocumentSlots {

    /**
     * Card number of up to 19 digits in groups of four: `0000 0000 0000 0000 000`.
     */
    @JvmField
    val CARD_NUMBER_EXT: Array<Slot> = slots("#### #### #### #### ###")

    /**
     * Card expiry month and year: `MM/YY`.
     */
    @JvmField
    val CARD_EXP_DATE: Array<Slot> = slots("##/##")

    /**
     * Vehicle document number: a series of four digits or plate letters, then six digits:
     * `00 АА 000000`.
     */
    @JvmField
    val passportSlots: Array<Slot> = slots("@@ @@ ######")

    private val amountSymbols = DecimalFormatSymbols().apply {
        groupingSeparator = '\u00A0'
        decimalSeparator = ','
    }

    /**
     * A rouble amount with spaced thousands and the kopecks only when there are any:
     * `1 500 ₽`, `1 500,50 ₽`.
     */
    @JvmStatic
    fun formatAmount(amount: BigDecimal): String {
        val pattern = if (amount.stripTrailingZeros().scale() > 0) "#,##0.00" else "#,##0"
        return DecimalFormat(pattern, amountSymbols).format(amount) + "\u00A0\u20BD"
    }

    /**
     * `#` is a digit, `@` a document series character, anything else a fixed separator.
     */
    private fun slots(pattern: String): Array<Slot> = Array(pattern.length) { index ->
        when (val c = pattern[index]) {
            '#' -> PredefinedSlots.digit()
            '@' -> DocumentSlot.createDocumentSlot()
            else -> PredefinedSlots.hardcodedSlot(c).withTags(Slot.TAG_DECORATION)
        }
    }
}
