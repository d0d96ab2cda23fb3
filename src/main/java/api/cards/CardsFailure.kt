/*
 * Defines card-specific failures as GenericFailure subtypes. Tokenization and issue-refusal
 * failures carry a typed reason beside an optional description; the rest carry only a nullable
 * description.
 */
package api.cards

import api.error.GenericFailure
import ru.quasano.money.cards.api.model.RefusalReasonType
import ru.quasano.money.cards.api.tokenization.CardTokenizationRuleViolationType

/**
 * Sealed: subclasses must stay in this package and module, as the other failure files here do.
 */
sealed class CardsFailure : GenericFailure() {

    data class CardTokenizationFailure(
        val description: String?,
        val reason: CardTokenizationRuleViolationType
    ) : CardsFailure()

    data class CardIssueRefusedFailure(
        val description: String?,
        val reason: RefusalReasonType
    ) : CardsFailure()

    data class CardsFeatureFailure(val description: String?) : CardsFailure()
    data class MaxCardsIssuedFailure(val description: String?) : CardsFailure()
    data class TwoFactorAuthRequiredFailure(val description: String?) : CardsFailure()

    data class WalletBlockedFailure(val description: String?) : CardsFailure()
}
