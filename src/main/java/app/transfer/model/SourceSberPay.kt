package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.SourceConfirmType
import ru.quasano.money.transfers.api.model.SourceType

/**
 * Источник с типом SberPay
 */
data class SourceSberPay(

    @SerializedName("type")
    private val type: SourceType,

    @SerializedName("confirmType")
    private val confirmType: SourceConfirmType,

    @SerializedName("phone")
    private val phone: String?
) : Source()
