package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.YandexMoneyInstrumentType

/**
 * Источник оплаты - связанная банковская карта
 */
data class SourceLinkedBankCard(

    @SerializedName("type")
    private val type: SourceType,

    @SerializedName("instrumentType")
    private val instrumentType: YandexMoneyInstrumentType,

    @SerializedName("id")
    private val id: String,

    @SerializedName("csc")
    private val csc: String
) : Source()
