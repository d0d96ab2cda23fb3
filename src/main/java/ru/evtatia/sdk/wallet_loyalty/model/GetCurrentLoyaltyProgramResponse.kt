/*
 * Holds one loyalty program's display and state data, mapped by Jackson from JSON whose keys match
 * each @JsonProperty name; being a data class, it also gets value equality and copy.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The first eleven fields are non-null and have no default, so the JSON is expected to carry them.
 * The last seven are nullable and default to null, so their keys may be left out; for example, a
 * response with no color keys leaves all five color fields null.
 */
data class GetCurrentLoyaltyProgramResponse(
    @JsonProperty("type") val type: String,
    @JsonProperty("logoImageUrl") val logoImageUrl: String,
    @JsonProperty("titleCompact") val titleCompact: String,
    @JsonProperty("descriptionCompact") val descriptionCompact: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("descriptionForCard") val descriptionForCard: String,
    @JsonProperty("availabilityStatus") val availabilityStatus: AvailabilityStatus,
    @JsonProperty("detailsImageUrl") val detailsImageUrl: String,
    @JsonProperty("acceptButtonTitleEnabled") val acceptButtonTitleEnabled: String,
    @JsonProperty("acceptButtonTitleDisabled") val acceptButtonTitleDisabled: String,
    @JsonProperty("offConditions") val offConditions: String? = null,
    @JsonProperty("isCurrentLoyaltyProgram") val isCurrentLoyaltyProgram: Boolean? = null,
    @JsonProperty("dialogBackgroundColor") val dialogBackgroundColor: String?=null,
    @JsonProperty("cardBackgroundColor") val cardBackgroundColor: String?=null,
    @JsonProperty("cardFontColor") val cardFontColor: String?=null,
    @JsonProperty("cardButtonBackgroundColor") val cardButtonBackgroundColor: String?=null,
    @JsonProperty("cardButtonFontColor") val cardButtonFontColor: String?=null,
)
