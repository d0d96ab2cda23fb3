/*
 * Lists the follow-up actions an operation allows; Gson maps each constant from the string in its
 * SerializedName.
 */
package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

enum class AvailableOperationsType {
    @SerializedName("Reminders")
    REMINDERS,

    /**
     * The JSON name differs from the constant name, so only the annotation string decides what
     * parses here.
     */
    @SerializedName("Velviren")
    AUTO_PAYMENTS,

    @SerializedName("Favorites")
    FAVORITES,

    @SerializedName("Repeats")
    REPEATS
}
