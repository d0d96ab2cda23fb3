package ru.quasano.money.favorites.api.model

import com.google.gson.annotations.SerializedName

/**
 * Kind of a saved favourite operation, read from the "type" field of a favourite item. A value the
 * app does not know is read as null.
 */
enum class FavoriteType {
    @SerializedName("Transfer")
    TRANSFER,

    @SerializedName("Payment")
    PAYMENT,

    @SerializedName("Unsupported")
    UNSUPPORTED
}
