/*
 * Loads the current account's cards from PrideRelRepository, maps each one through
 * LoyaltyCardMapper and returns them sorted by partnerName in SuccessGetPrideRel.
 */
package loyalty.cards

import account.AccountProvider
import api.result.Outcome
import app.savedcards.LoyaltyCardMapper
import loyalty.cards.repository.PrideRelRepository
import priderel.PrideRelResult

internal class AccountPrideRelSource(
    private val accountProvider: AccountProvider,
    private val prideRelRepository: PrideRelRepository
) : PrideRelSource {

    override suspend fun loadPrideRel(): PrideRelResult {
        // An account must be present, because a null account makes !! throw before the repository
        // is called.
        val accountId = accountProvider.account!!.accountId

        return when (val outcome = prideRelRepository.getCards(accountId)) {
            is Outcome.Success -> {
                val loyaltyCardData = outcome.value
                    .map { LoyaltyCardMapper.toLoyaltyCardViewEntity(it) }
                    .sortedBy { it.partnerName }
                PrideRelResult.SuccessGetPrideRel(loyaltyCardData)
            }
            else -> {
                PrideRelResult.SuccessGetPrideRel(emptyList())
            }
        }
    }
}
