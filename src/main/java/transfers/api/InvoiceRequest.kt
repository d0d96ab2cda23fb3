package transfers.api

import api.result.ModelGroup
import g3.c_2
import ru.quasano.money.transfers.api.model.MonetaryAmount

/**
 * Создание счета
 *
 * @property comment Любой комментарий, например для сопоставления платежей по счетам.
 * @property amount Сумма к получению
 * @property payerEmail E-mail плательщика
 * @property expiry Время действия счета
 */
@ModelGroup("api/transfers/v1/invoices")
data class InvoiceRequest(
    @field:c_2("target")
    val target: String,
    @field:c_2("comment")
    val comment: String?,
    @field:c_2("amount")
    val amount: MonetaryAmount,
    @field:c_2("payerEmail")
    val payerEmail: String?,
    @field:c_2("expiry")
    val expiry: String?,
)
