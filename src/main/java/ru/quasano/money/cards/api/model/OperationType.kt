/*
 * Card operation kinds, matched by Gson through @SerializedName strings such as "PosPurchase" and
 * "ECommerce".
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class OperationType {

    @SerializedName("Transfer")
    TRANSFER,

    @SerializedName("Withdraw")
    WITHDRAW,

    @SerializedName("PosPurchase")
    POS_PURCHASE,

    @SerializedName("ECommerce")
    E_COMMERCE,
}
