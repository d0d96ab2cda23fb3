/*
 * Maps the Gson string values "1", "2" and "3" to package kinds, with each code also kept in type.
 */
package ru.quasano.money.account.models

import com.google.gson.annotations.SerializedName

enum class PackageType(val type: String) {
    @SerializedName(value = "1")
    Y_DRIVER_PREMIUM("1"),

    @SerializedName(value = "2")
    Y_DRIVER_START("2"),

    @SerializedName(value = "3")
    MULTI_CURRENCY_CARD("3")
}
