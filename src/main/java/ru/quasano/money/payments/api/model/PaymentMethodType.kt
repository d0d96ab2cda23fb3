/*
 * Payment method kinds and the JSON strings Gson maps to each.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class PaymentMethodType {
    @SerializedName("YandexMoney")
    YANDEX_MONEY,
    @SerializedName("BankCard")
    BANK_CARD;
}
