package ru.quasano.money.cards.api.old.model

import com.google.gson.annotations.SerializedName

/**
 * Error of setting a card vacation in the old cards API; EXTERNAL_REFERENCE means the vacation limit is reached.
 */
enum class SetCardVacationRequestError {
    @SerializedName("external_reference")
    EXTERNAL_REFERENCE,
}
