/*
 * Extended credit record read by Gson, combining amounts, the overdue rank, two dates and a
 * prepayment object with the payment history and repayment schedule lists. The grace period and
 * issue date come through their own deserializers, and all setters are private, so every value
 * arrives only from JSON. equals, hashCode and toString cover all eleven fields, including the
 * private ones that have no getter.
 */
package miteRo

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ru.quasano.money.credit.api.miteRo.MiteRoDateDeserializer
import ru.quasano.money.credit.api.miteRo.MiteRoGracePeriodEndDateDeserializer
import ru.quasano.money.credit.model.miteRo.OverdueRank
import ru.quasano.money.credit.model.miteRo.MiteRoStatus
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * Extended information about pos credit
 */
class MiteRoExtendedInfo {

    /**
     * Has no getter and is read only by equals, hashCode and toString, so it still decides whether
     * two records are equal.
     */
    @SerializedName("applicationId")
    private lateinit var applicationId: String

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

    @SerializedName("overdueRank")
    var overdueRank: OverdueRank? = null
        private set

    /**
     * The JSON key is gracePeriod, and MiteRoGracePeriodEndDateDeserializer parses it into the
     * LocalDate held here.
     */
    @JsonAdapter(MiteRoGracePeriodEndDateDeserializer::class)
    @SerializedName("gracePeriod")
    private lateinit var gracePeriodEndDate: LocalDate

    @JsonAdapter(MiteRoDateDeserializer::class)
    @SerializedName("issuedDate")
    lateinit var issuedDate: LocalDate
        private set

    /**
     * Private like applicationId, so it takes part only in equals, hashCode and toString.
     */
    @SerializedName("prepayment")
    private lateinit var prepaymentItem: PrepaymentItem

    /**
     * Each element is a CreditPaymentHistoryItem, whose date is parsed by MiteRoDateDeserializer.
     */
    @SerializedName("paymentHistory")
    lateinit var creditPaymentHistory: List<CreditPaymentHistoryItem>
        private set

    @SerializedName("repaymentSchedule")
    lateinit var creditRepaymentSchedule: List<CreditRepaymentScheduleItem>
        private set

    /**
     * Lists compare in order, so the same payments in a different order make two records unequal.
     * Reading any lateinit field that the JSON did not supply throws
     * UninitializedPropertyAccessException here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiteRoExtendedInfo) return false

        val that = other

        if (applicationId != that.applicationId) return false
        if (status != that.status) return false
        if (amount != that.amount) return false
        if (paymentsTotal != that.paymentsTotal) return false
        if (currentDebt != that.currentDebt) return false
        if (overdueRank != that.overdueRank) return false
        if (gracePeriodEndDate != that.gracePeriodEndDate) return false
        if (issuedDate != that.issuedDate) return false
        if (prepaymentItem != that.prepaymentItem) return false
        if (creditPaymentHistory != that.creditPaymentHistory) return false
        return creditRepaymentSchedule == that.creditRepaymentSchedule
    }

    /**
     * Nullable status and overdueRank add 0 when absent. The field order matches equals, which
     * keeps equal records on equal hashes.
     */
    override fun hashCode(): Int {
        var result = applicationId.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + paymentsTotal.hashCode()
        result = 31 * result + currentDebt.hashCode()
        result = 31 * result + (overdueRank?.hashCode() ?: 0)
        result = 31 * result + gracePeriodEndDate.hashCode()
        result = 31 * result + issuedDate.hashCode()
        result = 31 * result + prepaymentItem.hashCode()
        result = 31 * result + creditPaymentHistory.hashCode()
        result = 31 * result + creditRepaymentSchedule.hashCode()
        return result
    }

    override fun toString(): String {
        return "MiteRoExtendedInfo(" +
                "applicationId=$applicationId, " +
                "status=$status, " +
                "amount=$amount, " +
                "paymentsTotal=$paymentsTotal, " +
                "currentDebt=$currentDebt, " +
                "overdueRank=$overdueRank, " +
                "gracePeriodEndDate=$gracePeriodEndDate, " +
                "issuedDate=$issuedDate, " +
                "prepaymentItem=$prepaymentItem, " +
                "creditPaymentHistory=$creditPaymentHistory, " +
                "creditRepaymentSchedule=$creditRepaymentSchedule" +
                ')'.toString()
    }
}
