package transfers.api

import api.result.ModelAlias
import g3.c_2

/**
 * Список счетов
 */
@ModelAlias("api/transfers/v1/invoices")
data class InvoiceListRequest(
    @field:c_2("after")
    val after: String?,
)
