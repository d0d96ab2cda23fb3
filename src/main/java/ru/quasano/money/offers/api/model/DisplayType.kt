/*
 * Group an offer is shown in: accepted, recommended or marketing, matched against the annotated
 * JSON names.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class DisplayType {
    @SerializedName(value = "Accepted")
    ACCEPTED,
    @SerializedName(value = "Recommended")
    RECOMMENDED,
    @SerializedName(value = "Marketing")
    MARKETING
}
