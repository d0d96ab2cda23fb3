/*
 * Gson model for an option's display content: design code, image URLs, title, texts, promo and
 * terms links.
 */
package app.cards.issuance2

import com.google.gson.annotations.SerializedName

/**
 * Only logoImageUrl, description, promoDescription and promoCost are nullable. promoDescription is
 * a list of strings, while the other fields are single values.
 */
data class OptionInterface(
    @SerializedName("designCode")
    val designCode: String,
    @SerializedName("frontImageUrl")
    val frontImageUrl: String,
    @SerializedName("logoImageUrl")
    val logoImageUrl: String?,
    @SerializedName("paymentSystemLogoUrl")
    val paymentSystemLogoUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("promoDescription")
    val promoDescription: List<String>?,
    @SerializedName("promoUrl")
    val promoUrl: String,
    @SerializedName("termsAndConditionsUrl")
    val termsAndConditionsUrl: String,
    @SerializedName("promoCost")
    val promoCost: String?
)
