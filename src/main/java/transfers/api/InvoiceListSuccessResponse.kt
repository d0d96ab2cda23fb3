package transfers.api

import app.transfer.model.Invoice
import g3.c_2

/**
 * Список счетов
 *
 * @property items Список счетов
 * @property after token для получения следующих счетов
 */
data class InvoiceListSuccessResponse(
    @field:c_2("items")
    val items: List<Invoice>,
    @field:c_2("after")
    val after: String?,
) : InvoiceListResponse()
