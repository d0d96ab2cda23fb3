/*
 * Gson maps the wire strings "Offer", "Insurance" and "Consolidated" onto these document kinds.
 */
package ru.quasano.money.credit.model.miteRo

import com.google.gson.annotations.SerializedName

enum class DocumentType {
    @SerializedName("Offer")
    OFFER,
    @SerializedName("Insurance")
    INSURANCE,
    @SerializedName("Consolidated")
    CONSOLIDATED
}
