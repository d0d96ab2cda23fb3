/*
 * Lists the kinds of repeat-favorite parameters, each mapped by Gson to its serialized name.
 */
package ru.quasano.money.favorites.commands

import com.google.gson.annotations.SerializedName

enum class RepeatFavoriteParametersType {
    @SerializedName("paymentParameters")
    PAYMENT_PARAMETERS,

    @SerializedName("mobile")
    MOBILE,

    @SerializedName("showcase")
    SHOWCASE
}
