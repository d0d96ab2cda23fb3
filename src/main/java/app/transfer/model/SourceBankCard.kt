package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.SourceType

/**
 * Источник оплаты - банковская карта
 */
data class SourceBankCard(

    @SerializedName("type")
    private val type: SourceType,

    @SerializedName("cardNumber")
    private val cardNumber: String,

    @SerializedName("expiryYear")
    private val expiryYear: String,

    @SerializedName("expiryMonth")
    private val expiryMonth: String,

    @SerializedName("csc")
    private val csc: String,

    @SerializedName("cardholder")
    private val cardholder: String?,

    @SerializedName("linkCardToWallet")
    private val linkCardToWallet: Boolean
) : Source()
