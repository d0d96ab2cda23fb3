/*
 * Invoice-list error variant that wraps the JSON "error" field in an Error.
 */
package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.Error

data class InvoiceListErrorResponse(
    @field:SerializedName("error")
    val error: Error,
) : InvoiceListResponse()
