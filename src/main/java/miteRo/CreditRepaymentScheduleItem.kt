/*
 * One row of a repayment schedule read by Gson: the date goes through MiteRoDateDeserializer and
 * the four amounts map by their JSON keys. Equality and hashing cover all five fields, so two rows
 * match only if the date, total, principal, interest and penalty all match.
 */
package miteRo

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ru.quasano.money.credit.api.miteRo.MiteRoDateDeserializer
import ru.quasano.money.payments.api.model.MonetaryAmount

class CreditRepaymentScheduleItem protected constructor() : CreditHistoryItem() {

    @SerializedName("amount")
    override lateinit var amount: MonetaryAmount
        private set

    @JsonAdapter(MiteRoDateDeserializer::class)
    @SerializedName("date")
    override lateinit var dateTime: LocalDate
        private set

    @SerializedName("interest")
    lateinit var interest: MonetaryAmount
        private set

    @SerializedName("penalty")
    lateinit var penalty: MonetaryAmount
        private set

    /**
     * Principal has no public getter and is read only by equals, hashCode and toString. Being
     * lateinit, it throws there if the JSON had no "principal".
     */
    @SerializedName("principal")
    private lateinit var principal: MonetaryAmount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditRepaymentScheduleItem) return false

        val that = other

        if (dateTime != that.dateTime) return false
        if (amount != that.amount) return false
        if (principal != that.principal) return false
        if (interest != that.interest) return false
        return penalty == that.penalty
    }

    /**
     * Folds each field in with the factor 31, in the same order equals checks them, so equal rows
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = dateTime.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + principal.hashCode()
        result = 31 * result + interest.hashCode()
        result = 31 * result + penalty.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditRepaymentScheduleItem(" +
                "dateTime=$dateTime, " +
                "amount=$amount, " +
                "principal=$principal, " +
                "interest=$interest, " +
                "penalty=$penalty" +
                ')'.toString()
    }
}
