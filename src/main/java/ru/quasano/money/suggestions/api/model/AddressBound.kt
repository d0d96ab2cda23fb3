/*
 * Levels an address suggestion can be bounded to. Each constant serializes through @SerializedName
 * to the same text its bound property holds.
 */
package ru.quasano.money.suggestions.api.model

import com.google.gson.annotations.SerializedName

/**
 * Граница уровня адреса.
 */
internal enum class AddressBound(val bound: String) {

    @SerializedName("Region")
    REGION("Region"),
    @SerializedName("Area")
    AREA("Area"),
    @SerializedName("City")
    CITY("City"),
    @SerializedName("Settlement")
    SETTLEMENT("Settlement"),
    @SerializedName("Street")
    STREET("Street"),
    @SerializedName("House")
    HOUSE("House")
}
