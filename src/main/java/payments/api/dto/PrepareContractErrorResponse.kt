/*
 * Error variant of PrepareContractResponse, read from the "error" JSON field.
 */
package payments.api.dto

import ru.quasano.money.payments.api.model.Error

internal data class PrepareContractErrorResponse(
    @com.google.gson.annotations.SerializedName("error") val error: Error
) : PrepareContractResponse()
