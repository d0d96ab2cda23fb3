/*
 * Card form factors; value repeats each @SerializedName string so code can use the wire name
 * without Gson.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class YmCardType(val value: String) {
    @SerializedName("Virtual")
    VIRTUAL("Virtual"),
    @SerializedName("Plastic")
    PLASTIC("Plastic"),
    @SerializedName("Sticker")
    STICKER("Sticker")
}
