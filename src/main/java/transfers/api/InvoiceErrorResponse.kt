package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.Error

/**
 * Error branch of the invoice response; holds the server error.
 */
data class InvoiceErrorResponse(
    @field:SerializedName("error")
    val error: Error,
) : InvoiceResponse()
