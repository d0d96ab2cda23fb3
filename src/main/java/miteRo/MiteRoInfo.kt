/*
 * Short credit summary read by Gson: status, three amounts, the next payment and the overdue rank.
 * The setters are private, so values come only from deserialization, and equals, hashCode and
 * toString all cover the same six fields.
 */
package miteRo

import com.google.gson.annotations.SerializedName
import ru.quasano.money.credit.model.miteRo.OverdueRank
import ru.quasano.money.credit.model.miteRo.MiteRoStatus
import ru.quasano.money.payments.api.model.MonetaryAmount

class MiteRoInfo {

    @SerializedName("status")
    var status: MiteRoStatus? = null
        private set

    @SerializedName("amount")
    lateinit var amount: MonetaryAmount
        private set

    @SerializedName("paymentsTotal")
    lateinit var paymentsTotal: MonetaryAmount
        private set

    @SerializedName("currentDebt")
    lateinit var currentDebt: MonetaryAmount
        private set

    /**
     * Filled from the JSON key repaymentSchedule as a single MiteRoNextPayment object, not a list.
     * It stays null when that key is missing.
     */
    @SerializedName("repaymentSchedule")
    var nextPayment: MiteRoNextPayment? = null
        private set

    @SerializedName("overdueRank")
    var overdueRank: OverdueRank? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiteRoInfo) return false

        val that = other

        if (status != that.status) return false
        if (amount != that.amount) return false
        if (paymentsTotal != that.paymentsTotal) return false
        if (currentDebt != that.currentDebt) return false
        if (nextPayment != that.nextPayment) return false
        return overdueRank == that.overdueRank
    }

    /**
     * Each nullable field adds 0 when null. With status, nextPayment and overdueRank all null, the
     * result reduces to (961 * amountHash + 31 * paymentsTotalHash + currentDebtHash) * 961.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + amount.hashCode()
        result = 31 * result + paymentsTotal.hashCode()
        result = 31 * result + currentDebt.hashCode()
        result = 31 * result + (nextPayment?.hashCode() ?: 0)
        result = 31 * result + (overdueRank?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MiteRoInfo(" +
                "status=$status, " +
                "amount=$amount, " +
                "paymentsTotal=$paymentsTotal, " +
                "currentDebt=$currentDebt, " +
                "nextPayment=$nextPayment, " +
                "overdueRank=$overdueRank" +
                ')'.toString()
    }
}
