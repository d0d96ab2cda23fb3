package transfers.api

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName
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
    @field:SerializedName("requestId")
    val requestId: String,
    @field:SerializedName("bankId")
    val bankId: String,
    @field:SerializedName("amount")
    val amount: MonetaryAmount?,
    @field:SerializedName("message")
    val message: String?,
)
