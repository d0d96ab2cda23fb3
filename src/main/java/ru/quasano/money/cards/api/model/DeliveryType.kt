/*
 * Delivery method of a card, matched by Gson through @SerializedName strings; each value has a
 * matching stage enum in this package.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class DeliveryType {

    @SerializedName("RussianPostLocal")
    RUSSIAN_POST_LOCAL,

    @SerializedName("RussianPostAbroad")
    RUSSIAN_POST_ABROAD,

    @SerializedName("CourierService")
    COURIER_SERVICE
}
