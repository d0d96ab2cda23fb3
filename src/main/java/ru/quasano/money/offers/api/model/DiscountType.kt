/*
 * How a discount is expressed: free text, a fixed value or a percentage, per the annotated JSON
 * names.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class DiscountType {
    @SerializedName(value = "Text")
    TEXT,
    @SerializedName(value = "Fix")
    FIX,
    @SerializedName(value = "Percent")
    PERCENT
}
