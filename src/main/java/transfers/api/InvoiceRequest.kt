package transfers.api

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName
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
    @field:SerializedName("target")
    val target: String,
    @field:SerializedName("comment")
    val comment: String?,
    @field:SerializedName("amount")
    val amount: MonetaryAmount,
    @field:SerializedName("payerEmail")
    val payerEmail: String?,
    @field:SerializedName("expiry")
    val expiry: String?,
)
