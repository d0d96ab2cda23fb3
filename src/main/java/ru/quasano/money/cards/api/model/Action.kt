/*
 * Actions the server may offer for a card, matched by Gson through their @SerializedName strings.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class Action {

    @SerializedName("Connect")
    CONNECT,

    @SerializedName("Update")
    UPDATE,

    @SerializedName("Issue")
    ISSUE,

    @SerializedName("Unavailable")
    UNAVAILABLE
}
