package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.TransferErrorType

/**
 * Ошибка перевода
 */
public data class TransferError(

    /**
     * Тип ошибки
     */
    @SerializedName("type")
    public val type: TransferErrorType? = null
)
