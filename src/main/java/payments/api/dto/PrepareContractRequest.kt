/*
 * Request body that prepares a contract from a single paymentUrl string.
 */
package payments.api.dto

import api.result.ModelGroup

@ModelGroup("api/payments/v4/prepare-contract")
data class PrepareContractRequest(
    @com.google.gson.annotations.SerializedName("paymentUrl") val paymentUrl: String
)
