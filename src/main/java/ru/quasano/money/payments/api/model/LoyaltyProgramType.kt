/*
 * Loyalty program kinds and their JSON strings for Gson.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class LoyaltyProgramType {
    @SerializedName("YandexMoney")
    YANDEX_MONEY
}
