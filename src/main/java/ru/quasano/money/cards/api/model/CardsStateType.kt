/*
 * Card states as sent by the server; Gson matches the PascalCase @SerializedName strings, not the
 * upper-case constant names.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class CardsStateType {
    @SerializedName("Issued")
    ISSUED,
    @SerializedName("Active")
    ACTIVE,
    @SerializedName("Blocked")
    BLOCKED,
    @SerializedName("Closed")
    CLOSED,
}
