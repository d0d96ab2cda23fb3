package transfers.api

import api.result.ModelGroup
import g3.c_2
import ru.quasano.money.transfers.api.model.MonetaryAmount

/**
 * @param requestId Id, который был возвращен в
 * [SbpRequestIdRequest]
 * @param bankId Id выбранного банка
 * @property amount Сумма платежа
 * @property message Сообщение получателю
 */
@ModelGroup("api/transfers/v1/sbp/recipient-confirm")
data class SbpRecipientConfirmRequest(
    @field:c_2("requestId")
    val requestId: String,
    @field:c_2("bankId")
    val bankId: String,
    @field:c_2("amount")
    val amount: MonetaryAmount?,
    @field:c_2("message")
    val message: String?,
)
