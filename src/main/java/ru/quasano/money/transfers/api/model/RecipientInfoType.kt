/*
 * Kinds of recipient info, read by Gson from the JSON strings named in each annotation.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class RecipientInfoType {
    @SerializedName("RecipientWalletInfo")
    RECIPIENT_WALLET_INFO,

    @SerializedName("RecipientBankCardInfo")
    RECIPIENT_BANK_CARD_INFO,

    @SerializedName("RecipientSbpInfo")
    RECIPIENT_SBP_INFO
}
