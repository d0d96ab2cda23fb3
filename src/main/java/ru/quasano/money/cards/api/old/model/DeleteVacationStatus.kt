package ru.quasano.money.cards.api.old.model

import com.google.gson.annotations.SerializedName

/**
 * Status of deleting a card vacation in the old cards API.
 */
enum class DeleteVacationStatus {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("refused")
    REFUSED,
}
