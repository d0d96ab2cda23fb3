package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.YandexMoneyInstrumentType

/**
 * Источник оплаты - кошелек
 */
data class SourceWallet(

    @SerializedName("type")
    private val type: SourceType,

    @SerializedName("instrumentType")
    private val instrumentType: YandexMoneyInstrumentType
) : Source()
