package payments.api.dto

import api.result.ModelGroup

/**
 * Contract preparation body, identified only by the payment URL.
 */
@ModelGroup("api/payments/v4/prepare-contract")
internal data class PrepareContractRequest(
    @g3.c_2("paymentUrl") val paymentUrl: String
)
