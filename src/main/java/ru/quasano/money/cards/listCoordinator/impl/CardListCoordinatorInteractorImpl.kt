/*
 * Turns a card load plus an optional deeplink into a CardListAction for the card list coordinator.
 * resolve loads cards from CardsState, and resolveAction picks an effect from the deeplink host.
 * That effect is an issue or details effect, or on the hce path one based on
 * ContactlessCardRepository availability. The result is then wrapped as EmptyCards, CardList or
 * Error, depending on the load outcome and card counts.
 */
package ru.quasano.money.cards.listCoordinator.impl

import app.contactless.card.ContactlessCardRepository
import cards.deeplink.DeeplinkData
import cards.issuing.CardsState
import app.deeplink2.DeeplinkResolver
import api.result.Outcome
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.DetailsCardType
import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListAction

internal class CardListCoordinatorInteractorImpl(
    private val cardsListRepository: CardsState,
    private val mcbpHceService: ContactlessCardRepository,
    private val skipEmptyCardsAction: Boolean
) : DeeplinkResolver {
    /**
     * Compares the deeplink media string with each enum's value. A null or unrecognised media
     * string yields null, so buildIssueCardAction returns no effect.
     */
    private fun resolveCardType(mediaType: String?): YmCardType? =
        when (mediaType) {
            YmCardType.PLASTIC.value -> YmCardType.PLASTIC
            YmCardType.VIRTUAL.value -> YmCardType.VIRTUAL
            else -> null
        }

    private fun buildIssueCardAction(
        deeplinkData: DeeplinkData
    ): CardListEffect? =
        when (resolveCardType(deeplinkData.issueParameters?.media)) {
            YmCardType.PLASTIC -> CardListEffect.PlasticCardIssue(deeplinkData.issueParameters)
            YmCardType.VIRTUAL -> CardListEffect.VirtualCardIssue(deeplinkData.issueParameters)
            else -> null
        }

    /**
     * Handles the card host. Path virtual opens details for the first virtual card in the list, or
     * starts a virtual issue with the deeplink's parameters if there is none. Path hce defers to
     * findHceAction, and any other path yields null.
     */
    private fun findVirtualCardAction(
        cardsList: List<CardInfoEntity>, deeplinkData: DeeplinkData
    ): CardListEffect? =
        if (deeplinkData.path == "virtual") {
            val virtualCard = cardsList.firstOrNull { card -> card.cardType == DetailsCardType.VIRTUAL }
            if (virtualCard != null) {
                CardListEffect.CardDetails(virtualCard)
            } else {
                CardListEffect.VirtualCardIssue(deeplinkData.issueParameters)
            }
        } else if (deeplinkData.path == "hce") {
            findHceAction()
        } else {
            null
        }

    // Only offered when the HCE service is available
    private fun findHceAction(): CardListEffect? =
        if (mcbpHceService.isAvailable) {
            // With the service available, one or more contactless cards in the repository give
            // Idle, and none give Cancelled.
            if (cardsListRepository.getContactlessCards().firstOrNull() != null) {
                CardListEffect.Idle
            } else {
                CardListEffect.Cancelled
            }
        } else {
            null
        }

    /**
     * Only the card_issue and card hosts can produce an effect. For example, host card with path
     * hce on a device whose HCE service is unavailable returns null.
     */
    suspend fun resolveAction(cardsList: List<CardInfoEntity>, deeplinkData: DeeplinkData): CardListEffect? =
        when (deeplinkData.host) {
            "card_issue" -> buildIssueCardAction(deeplinkData)
            "card" -> findVirtualCardAction(cardsList, deeplinkData)
            else -> null
        }

    override suspend fun resolve(deeplinkData: DeeplinkData?): CardListAction {
        // Contactless cards are read once and counted in both branches below.
        val contactlessCards = cardsListRepository.getContactlessCards()
        val cardListResult = cardsListRepository.loadCards()
        return when (cardListResult) {
            is Outcome.Success -> {
                val cardsList = cardListResult.value
                val action = deeplinkData?.let { resolveAction(cardsList, it) }
                // EmptyCards is chosen only when both lists are empty and the flag is off. For
                // example, zero loaded and zero contactless cards give EmptyCards(action), but
                // with skipEmptyCardsAction true they give CardList(action). The deeplink effect
                // is kept either way.
                return if (cardsList.isEmpty() && contactlessCards.isEmpty() && !skipEmptyCardsAction) {
                    CardListAction.EmptyCards(action)
                } else {
                    CardListAction.CardList(action)
                }
            }
            is Outcome.Failure -> {
                // After a failed load, the list from getCards() is used instead, so cards can
                // still be shown.
                val cardsList = cardsListRepository.getCards()
                // The failure becomes a full Error action only when neither source has a card.
                if (cardsList.size + contactlessCards.size == 0) {
                    CardListAction.Error(cardListResult.error)
                } else {
                    val action = deeplinkData?.let { resolveAction(cardsList, it) }
                    // When no deeplink effect resolves, the load error is attached as an effect,
                    // so it is still reported alongside the list.
                    CardListAction.CardList(action ?: CardListEffect.Error(cardListResult.error))
                }
            }
        }
    }
}
