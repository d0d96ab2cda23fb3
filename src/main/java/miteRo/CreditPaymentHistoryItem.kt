package miteRo

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ru.quasano.money.credit.api.miteRo.MiteRoDateDeserializer
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * POS Credit payment history item
 */
class CreditPaymentHistoryItem protected constructor() : CreditHistoryItem() {

    @SerializedName("amount")
    override lateinit var amount: MonetaryAmount
        private set

    /**
     * The date is parsed by MiteRoDateDeserializer rather than the default adapter, and is
     * exposed as dateTime although it holds only a LocalDate.
     */
    @JsonAdapter(MiteRoDateDeserializer::class)
    @SerializedName("date")
    override lateinit var dateTime: LocalDate
        private set

    /**
     * Two payments on the same date for the same amount are equal, so a Set or distinct()
     * collapses them into one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditPaymentHistoryItem) return false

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
        return "CreditPaymentHistoryItem(" +
                "dateTime=$dateTime, " +
                "amount=$amount" +
                ')'.toString()
    }
}
