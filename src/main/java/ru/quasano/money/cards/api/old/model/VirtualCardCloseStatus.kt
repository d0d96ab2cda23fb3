package ru.quasano.money.cards.api.old.model

import com.google.gson.annotations.SerializedName

/**
 * Status of closing a virtual card in the old cards API.
 */
enum class VirtualCardCloseStatus {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("refused")
    REFUSED,
}
