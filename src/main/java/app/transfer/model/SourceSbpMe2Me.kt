package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.SourceType

/**
 * Источник оплаты СБП для перевода "Себе с себя"
 */
data class SourceSbpMe2Me(

    @SerializedName("type")
    private val type: SourceType,

    @SerializedName("bankId")
    private val bankId: String
) : Source()
