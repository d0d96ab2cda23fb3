package transfers.api

import g3.b_2
import g3.c_2
import ru.quasano.money.transfers.api.model.SbpTransferConfirmStatus
import ru.quasano.money.transfers.api.model.SbpTransferConfirmStatusAdapter

/**
 * Данные для отображения пользователю согласия на платеж
 *
 * @property maskedName ФИО бенефициара
 */
data class SbpRecipientConfirmSuccessResponse(
    @field:c_2("status")
    @field:b_2(SbpTransferConfirmStatusAdapter::class)
    val status: SbpTransferConfirmStatus,
    @field:c_2("maskedName")
    val maskedName: String?,
) : SbpRecipientConfirmResponse()
