/*
 * Identification levels that Gson reads from JSON strings; an unmatched string becomes null.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class IdentificationRequirement {
    @SerializedName("Simplified")
    SIMPLIFIED,

    @SerializedName("Full")
    FULL
}
