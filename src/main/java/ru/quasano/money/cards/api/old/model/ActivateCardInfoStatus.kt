package ru.quasano.money.cards.api.old.model

import com.google.gson.annotations.SerializedName

/**
 * Status of the request for the activation info of a card in the old cards API.
 */
enum class ActivateCardInfoStatus {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("refused")
    REFUSED,
}
