/*
 * Gson maps the wire strings "First" through "Sixth" onto six ranks, declared in ascending order
 * so ordinal runs from 0 to 5.
 */
package ru.quasano.money.credit.model.miteRo

import com.google.gson.annotations.SerializedName

enum class OverdueRank {
    @SerializedName("First")
    FIRST,
    @SerializedName("Second")
    SECOND,
    @SerializedName("Third")
    THIRD,
    @SerializedName("Fourth")
    FOURTH,
    @SerializedName("Fifth")
    FIFTH,
    @SerializedName("Sixth")
    SIXTH
}
