package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Типы получателя.
 */
enum class RecipientType {

    /** Кошелек. */
    @SerializedName("YandexMoney")
    YANDEX_MONEY,

    /** Банковская карта. */
    @SerializedName("BankCard")
    BANK_CARD
}
