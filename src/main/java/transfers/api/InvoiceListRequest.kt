package transfers.api

import api.result.ModelAlias
import com.google.gson.annotations.SerializedName

/**
 * Список счетов
 */
@ModelAlias("api/transfers/v1/invoices")
data class InvoiceListRequest(
    @field:SerializedName("after")
    val after: String?,
)
