package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Description of the loyalty program in which the user is participating or to participate
 * @property type Type of the loyalty program
 * @property logoImageUrl Logo of the program
 * @property titleCompact Title for the list view in the application
 * @property descriptionCompact Description for the list view in the application
 * @property title Title for the details view in the application
 * @property description Description for the details view in the application
 * @property descriptionForCard Description for the card
 * @property availabilityStatus Availability status of the program
 * @property detailsImageUrl Program image for the details screen
 * @property acceptButtonTitleEnabled Button text when available
 * @property acceptButtonTitleDisabled Button text when not available
 * @property offConditions Turn off conditions of the loyalty program. Optional.
 * @property isCurrentLoyaltyProgram Participant in the program
 * @property dialogBackgroundColor Background color of the dialog. Optional.
 * @property cardBackgroundColor Background color of the program card. Optional.
 * @property cardFontColor Font color of the program card. Optional.
 * @property cardButtonBackgroundColor Background color of the card button. Optional.
 * @property cardButtonFontColor Font color of the card button. Optional.
 */
data class LoyaltyProgram(
    @JsonProperty("type")
    val type: String,
    @JsonProperty("logoImageUrl")
    val logoImageUrl: String,
    @JsonProperty("titleCompact")
    val titleCompact: String,
    @JsonProperty("descriptionCompact")
    val descriptionCompact: String,

    @JsonProperty("title")
    val title: String,
    @JsonProperty("description")
    val description: String,
    @JsonProperty("descriptionForCard")
    val descriptionForCard: String,
    @JsonProperty("availabilityStatus")
    val availabilityStatus: AvailabilityStatus,
    @JsonProperty("detailsImageUrl")
    val detailsImageUrl: String,
    @JsonProperty("acceptButtonTitleEnabled")
    val acceptButtonTitleEnabled: String,
    @JsonProperty("acceptButtonTitleDisabled")
    val acceptButtonTitleDisabled: String,
    @JsonProperty("offConditions")
    val offConditions: String? = null,

    @JsonProperty("isCurrentLoyaltyProgram")
    val isCurrentLoyaltyProgram: Boolean? = null,

    @JsonProperty("dialogBackgroundColor")
    val dialogBackgroundColor: String? = null,
    @JsonProperty("cardBackgroundColor")
    val cardBackgroundColor: String? = null,
    @JsonProperty("cardFontColor")
    val cardFontColor: String? = null,
    @JsonProperty("cardButtonBackgroundColor")
    val cardButtonBackgroundColor: String? = null,
    @JsonProperty("cardButtonFontColor")
    val cardButtonFontColor: String? = null
)
