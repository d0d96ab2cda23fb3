/*
 * Cashback operation states: waiting, approved or declined, keyed in JSON by the annotated names.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class CashbackOperationStatus {
    @SerializedName(value = "Waiting")
    WAITING,
    @SerializedName(value = "Approved")
    APPROVED,
    @SerializedName(value = "Declined")
    DECLINED
}
