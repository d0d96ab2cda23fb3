/*
 * Marks an offer as internal or advertising, using the annotated names in JSON.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class AdvertisingType {
    @SerializedName(value = "Internal")
    INTERNAL,
    @SerializedName(value = "Advertising")
    ADVERTISING
}
