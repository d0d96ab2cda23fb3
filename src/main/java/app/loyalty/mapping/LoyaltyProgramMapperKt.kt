/*
 * Builds LoyaltyProgramDomain from two SDK types, the current-program response and a listed
 * program, by copying the same eighteen fields in the same order; both use
 * toAvailabilityStatusDomain for the status.
 */
package app.loyalty.mapping

import ru.quasano.money.cashback.domain.LoyaltyProgramDomainAvailabilityStatus
import ru.evtatia.sdk.wallet_loyalty.model.AvailabilityStatus
import ru.evtatia.sdk.wallet_loyalty.model.GetCurrentLoyaltyProgramResponse
import ru.evtatia.sdk.wallet_loyalty.model.LoyaltyProgram

/**
 * Arguments are positional and most are Strings, so swapping two of them would still compile while
 * putting text in the wrong field.
 */
fun GetCurrentLoyaltyProgramResponse.toLoyaltyProgramDomain(): LoyaltyProgramDomain {
    return LoyaltyProgramDomain(
        type,
        logoImageUrl,
        titleCompact,
        descriptionCompact,
        title,
        description,
        availabilityStatus.toAvailabilityStatusDomain(),
        isCurrentLoyaltyProgram,
        detailsImageUrl,
        acceptButtonTitleEnabled,
        acceptButtonTitleDisabled,
        descriptionForCard,
        offConditions,
        dialogBackgroundColor,
        cardBackgroundColor,
        cardFontColor,
        cardButtonBackgroundColor,
        cardButtonFontColor
    )
}

/**
 * Does the same mapping as toLoyaltyProgramDomain for a LoyaltyProgram; a change to one should be
 * made in the other as well.
 */
fun LoyaltyProgram.toLoyaltyProgramDomainFromProgram(): LoyaltyProgramDomain {
    return LoyaltyProgramDomain(
        type,
        logoImageUrl,
        titleCompact,
        descriptionCompact,
        title,
        description,
        availabilityStatus.toAvailabilityStatusDomain(),
        isCurrentLoyaltyProgram,
        detailsImageUrl,
        acceptButtonTitleEnabled,
        acceptButtonTitleDisabled,
        descriptionForCard,
        offConditions,
        dialogBackgroundColor,
        cardBackgroundColor,
        cardFontColor,
        cardButtonBackgroundColor,
        cardButtonFontColor
    )
}

/**
 * Only AVAILABLE stays available; through the else branch every other status, including any added
 * later, becomes NOT_AVAILABLE.
 */
fun AvailabilityStatus.toAvailabilityStatusDomain(): LoyaltyProgramDomainAvailabilityStatus {
    return when (this) {
        AvailabilityStatus.AVAILABLE -> LoyaltyProgramDomainAvailabilityStatus.AVAILABLE
        else -> LoyaltyProgramDomainAvailabilityStatus.NOT_AVAILABLE
    }
}
