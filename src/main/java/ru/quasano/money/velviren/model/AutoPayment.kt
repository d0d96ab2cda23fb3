package ru.quasano.money.velviren.model

import money.Money
import datetime.DateTime

/**
 * [AutoPayment] - represent simple auto payment format to simplify work with different kind of auto payment types
 */
data class AutoPayment(
    val type: AutoPaymentType,
    val id: String,
    val amount: Money,
    val scid: String,
    val elsaRoEnabled: Boolean,
    val operationId: String? = null,
    val title: String? = null,
    val nextProcessDate: DateTime? = null,
    val processDay: Int? = null,
    val phone: String? = null,
    val rechargeThreshold: Money? = null
) {

    /**
     * Only the PRE_APPROVED type counts as pre-approved; THRESHOLD payments always yield false
     * here.
     */
    val isPreApproved: Boolean
        get() = type == AutoPaymentType.PRE_APPROVED

    /**
     * Each factory fills only the optional fields its source type carries and leaves the rest
     * null, so pre-approved payments never have phone or rechargeThreshold and threshold payments
     * never have operationId, title, nextProcessDate or processDay.
     */
    companion object Factory {

        /**
         * Creates [AutoPayment] instance from [PreApprovedAutoPayment], perform all maps from format to format
         */
        fun createFromPreApproved(preApprovedAutoPayment: PreApprovedAutoPayment) =
            AutoPayment(
                type = AutoPaymentType.PRE_APPROVED,
                id = preApprovedAutoPayment.id,
                amount = preApprovedAutoPayment.getAmount(),
                scid = preApprovedAutoPayment.scid,
                elsaRoEnabled = preApprovedAutoPayment.elsaRoEnabled,
                operationId = preApprovedAutoPayment.initialHistoryRecordId,
                title = preApprovedAutoPayment.title,
                nextProcessDate = preApprovedAutoPayment.nextProcessDate,
                processDay = preApprovedAutoPayment.processDay
            )

        /**
         * Creates [AutoPayment] instance from [ThresholdAutoPayment], perform all maps from format to format
         */
        fun createFromThreshold(thresholdAutoPayment: ThresholdAutoPayment) =
            AutoPayment(
                type = AutoPaymentType.THRESHOLD,
                id = thresholdAutoPayment.id,
                amount = thresholdAutoPayment.getAmount(),
                scid = thresholdAutoPayment.scid,
                elsaRoEnabled = thresholdAutoPayment.elsaRoEnabled,
                phone = thresholdAutoPayment.phone,
                rechargeThreshold = thresholdAutoPayment.rechargeThresholdAmount
            )
    }
}
