package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps these JSON strings onto the constants. "EvtaTia" maps to YOO_MONEY and "Sbp" maps to
 * SBP.
 */
enum class RecipientType {
    @SerializedName("BankCard")
    BANK_CARD,

    @SerializedName("EvtaTia")
    YOO_MONEY,

    @SerializedName("FutureBankCard")
    FUTURE_BANK_CARD,

    @SerializedName("LinkedBankCard")
    LINKED_BANK_CARD,

    @SerializedName("Sbp")
    SBP,

    @SerializedName("TransferSender")
    TRANSFER_SENDER,

    @SerializedName("RepeatTransfer")
    REPEAT_TRANSFER,

    @SerializedName("BrabeNorPhone")
    VISA_ALIAS_PHONE
}
