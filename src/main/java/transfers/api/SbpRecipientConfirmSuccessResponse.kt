package transfers.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.SbpTransferConfirmStatus
import ru.quasano.money.transfers.api.model.SbpTransferConfirmStatusAdapter

/**
 * Данные для отображения пользователю согласия на платеж
 *
 * @property maskedName ФИО бенефициара
 */
data class SbpRecipientConfirmSuccessResponse(
    @field:SerializedName("status")
    @field:JsonAdapter(SbpTransferConfirmStatusAdapter::class)
    val status: SbpTransferConfirmStatus,
    @field:SerializedName("maskedName")
    val maskedName: String?,
) : SbpRecipientConfirmResponse()
