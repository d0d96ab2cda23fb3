/*
 * A credit-taken entry built directly from its constructor rather than by Gson, so both fields are
 * always set. Two entries are equal when their date and amount are equal, and the hash combines
 * the same two values as dateHash * 31 + amountHash.
 */
package miteRo

import org.threeten.bp.LocalDate
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * POS credit taken item
 */
class CreditTakenHistoryItem(override val dateTime: LocalDate, override val amount: MonetaryAmount) : CreditHistoryItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditTakenHistoryItem) return false

        val that = other

        if (dateTime != that.dateTime) return false
        return amount == that.amount
    }

    override fun hashCode(): Int {
        var result = dateTime.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditTakenHistoryItem(" +
                "dateTime=$dateTime, " +
                "amount=$amount" +
                ')'.toString()
    }
}
