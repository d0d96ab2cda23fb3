/*
 * Submits or cancels a dislike. Unlike its neighbours, it is written to JSON in lowercase.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class DislikeActionType {
    @SerializedName("submit")
    SUBMIT,
    @SerializedName("cancel")
    CANCEL;
}
