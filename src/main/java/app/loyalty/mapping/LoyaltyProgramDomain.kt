/*
 * Holds one loyalty program in domain form, filled by the mappers from either the current-program
 * response or a listed program.
 */
package app.loyalty.mapping

import ru.quasano.money.cashback.domain.LoyaltyProgramDomainAvailabilityStatus

/**
 * Only isCurrentLoyaltyProgram, offConditions and the colour fields are nullable; the mappers set
 * availabilityStatus to AVAILABLE or NOT_AVAILABLE.
 */
data class LoyaltyProgramDomain(
    val type: String,
    val logoImageUrl: String,
    val titleCompact: String,
    val descriptionCompact: String,
    val title: String,
    val description: String,
    val availabilityStatus: LoyaltyProgramDomainAvailabilityStatus,
    val isCurrentLoyaltyProgram: Boolean?,
    val detailsImageUrl: String,
    val acceptButtonTitleEnabled: String,
    val acceptButtonTitleDisabled: String,
    val descriptionForCard: String,
    val offConditions: String?,
    val dialogBackgroundColor: String?,
    val cardBackgroundColor: String?,
    val cardFontColor: String?,
    val cardButtonBackgroundColor: String?,
    val cardButtonFontColor: String?
)
