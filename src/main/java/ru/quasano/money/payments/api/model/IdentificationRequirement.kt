/*
 * The two identification levels, bound to "Simplified" and "Full".
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class IdentificationRequirement {
    @SerializedName("Simplified") SIMPLIFIED,
    @SerializedName("Full") FULL
}
