package transfers.api

import app.transfer.model.Invoice
import com.google.gson.annotations.SerializedName

/**
 * Список счетов
 *
 * @property items Список счетов
 * @property after token для получения следующих счетов
 */
data class InvoiceListSuccessResponse(
    @field:SerializedName("items")
    val items: List<Invoice>,
    @field:SerializedName("after")
    val after: String?,
) : InvoiceListResponse()
