package ru.quasano.money.cards.api.old.model

import com.google.gson.annotations.SerializedName

/**
 * Status of a card activation request in the old cards API.
 */
enum class ActivateCardStatus {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("refused")
    REFUSED,
}
