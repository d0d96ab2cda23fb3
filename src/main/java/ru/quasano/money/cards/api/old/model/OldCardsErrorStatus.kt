package ru.quasano.money.cards.api.old.model

import com.google.gson.annotations.SerializedName

/**
 * Status of an error body of the old cards API.
 */
enum class OldCardsErrorStatus {
    @SerializedName("refused")
    REFUSED,
}
