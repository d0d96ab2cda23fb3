/*
 * Currency codes bound one-to-one to identical wire strings.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class Currency {
    @SerializedName("RUB") RUB,
    @SerializedName("USD") USD,
    @SerializedName("EUR") EUR
}
