package miteRo

import g3.c_2
import ru.quasano.money.credit.model.miteRo.OverdueRank
import ru.quasano.money.credit.model.miteRo.MiteRoStatus
import ru.quasano.money.payments.api.model.MonetaryAmount

class MiteRoInfo {

    @c_2("status")
    var status: MiteRoStatus? = null
        private set

    @c_2("amount")
    lateinit var amount: MonetaryAmount
        private set

    @c_2("paymentsTotal")
    lateinit var paymentsTotal: MonetaryAmount
        private set

    @c_2("currentDebt")
    lateinit var currentDebt: MonetaryAmount
        private set

    /**
     * The JSON key is repaymentSchedule, but here it is read as a single next payment and may be
     * null.
     */
    @c_2("repaymentSchedule")
    var nextPayment: MiteRoNextPayment? = null
        private set

    @c_2("overdueRank")
    var overdueRank: OverdueRank? = null
        private set

    /**
     * Two nulls are equal for nextPayment, status and overdueRank; the lateinit amounts must be
     * set, or reading them throws.
     */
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

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + amount.hashCode()
        result = 31 * result + paymentsTotal.hashCode()
        result = 31 * result + currentDebt.hashCode()
        // Nullable members hash as 0 so objects equal under equals get the same hash.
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
