/*
 * Article types read by Gson; UNKNOWN has no wire name and is the deserializer's fallback.
 */
package ru.quasano.money.immutable.content.model

import com.google.gson.annotations.SerializedName

enum class ArticleTypesApi {
    @SerializedName("Offer")
    OFFER,

    @SerializedName("Cashback")
    CASHBACK,

    UNKNOWN
}
