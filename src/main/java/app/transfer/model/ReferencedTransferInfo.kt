package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.MonetaryAmount

/**
 * Информация по связанным переводам
 */
public data class ReferencedTransferInfo(
    /**
     * Сообщение
     */
    @SerializedName("message")
    public val message: String? = null,

    /**
     * Признак, что перевод защищен кодом
     */
    @SerializedName("securityCodeProtection")
    public val securityCodeProtection: Boolean? = null,

    /**
     * Сумма перевода
     */
    @SerializedName("amount")
    public val amount: MonetaryAmount? = null,

    /**
     * Сумма списания
     */
    @SerializedName("charge")
    public val charge: MonetaryAmount? = null
)
