package ru.quasano.money.cards.api.old.model

import com.google.gson.annotations.SerializedName

/**
 * Error of the request to set a card pin code in the old cards API.
 */
enum class SetPinRequestError {
    @SerializedName("pin_change_time_not_yet")
    PIN_CHANGE_TIME_NOT_YET,

    @SerializedName("limit_exceeded")
    LIMIT_EXCEEDED,

    @SerializedName("two_fa_required")
    TWO_FA_REQUIRED,
}
