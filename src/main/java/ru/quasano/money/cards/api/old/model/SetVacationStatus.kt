package ru.quasano.money.cards.api.old.model

import com.google.gson.annotations.SerializedName

/**
 * Status of setting a card vacation in the old cards API.
 */
enum class SetVacationStatus {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("refused")
    REFUSED,
}
