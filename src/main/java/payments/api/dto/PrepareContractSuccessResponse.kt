/*
 * Holds the fields of a successful contract-preparation reply; id and title are non-null, while
 * status, description and amount may be null.
 */
package payments.api.dto

import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.api.model.PaymentStatus

/**
 * Extends PrepareContractResponse, so it can be returned wherever that type is expected.
 */
data class PrepareContractSuccessResponse(
        @com.google.gson.annotations.SerializedName("id") val id: String,
        @com.google.gson.annotations.SerializedName("title") val title: String,
        @com.google.gson.annotations.SerializedName("status") val status: PaymentStatus?,
        @com.google.gson.annotations.SerializedName("description") val description: String?,
        @com.google.gson.annotations.SerializedName("amount") val amount: MonetaryAmount?
) : PrepareContractResponse()
