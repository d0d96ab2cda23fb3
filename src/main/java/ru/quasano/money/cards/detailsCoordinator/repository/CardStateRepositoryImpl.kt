/*
 * Loads one card by ID through CardsService, caches it under the current account number, and turns
 * it into CardDetailsContent for the details screen. fetchAgreement drives the flow: fetchCards
 * makes the request, then stateOf picks delivery content for issued cards or info content for the
 * rest, and deliveryStateOf fails when delivery data is absent.
 */
package ru.quasano.money.cards.detailsCoordinator.repository

import account.AccountProvider
import api.cards.CardsService
import api.error.TechnicalFailure2
import api.result.Outcome
import app.agreements.AgreementSource
import app.cards.presentation.toCardDeliveryInfoEntity
import app.cards.state.CardDetailsContent
import cards.api.CardsListResponse
import cards.issuing.CardsCache
import cards.issuing.toCardInfoEntity
import cards.model.Card
import ru.quasano.money.account.YmAccount
import ru.quasano.money.cards.api.model.CardFields
import ru.quasano.money.cards.api.model.CardsStateType
import ru.quasano.money.client.api.errors.exception.execute

internal class CardStateRepositoryImpl(
        private val cardService: CardsService,
        private val accountProvider: AccountProvider,
        private val cardsRepository: CardsCache)
    : AgreementSource {

    /**
     * Uses !!, so it throws if the provider has no account; fetchAgreement reads it only after a
     * card has arrived.
     */
    private val account: YmAccount
        get() = accountProvider.account!!

    override suspend fun fetchAgreement(cardId: String): Outcome<CardDetailsContent> = execute {
        val result = fetchCards(cardId)
        return@execute when {
            result is Outcome.Success && result.value.cards.isNotEmpty() -> {
                val card = result.value.cards.firstOrNull()
                return@execute if (card != null) {
                    // keep the fetched card in the local cache before mapping its state
                    cardsRepository.saveCard(account.accountNumber, card)
                    stateOf(card)
                } else {
                    Outcome.Failure(TechnicalFailure2("Got empty array"))
                }
            }
            // A failed request keeps its original error; only a success with an empty cards list
            // falls through to the generic failure below.
            result is Outcome.Failure -> Outcome.Failure(result.error)
            else -> Outcome.Failure(TechnicalFailure2())
        }
    }

    private fun stateOf(card: Card): Outcome<CardDetailsContent> = when {
        // Only ISSUED cards go to the delivery view; every other state type maps to Info.
        card.state.type == CardsStateType.ISSUED -> deliveryStateOf(card)
        else -> Outcome.Success(CardDetailsContent.Info(card.toCardInfoEntity()))
    }

    private fun deliveryStateOf(card: Card): Outcome<CardDetailsContent> = when(val deliveryCardInfo = card.deliveryInfo) {
        null -> Outcome.Failure(TechnicalFailure2("Can't get delivery info for card with ID = ${card.id}"))
        else -> Outcome.Success(CardDetailsContent.Delivery(toCardDeliveryInfoEntity(card, deliveryCardInfo)))
    }

    /**
     * deliveryStateOf reads card.deliveryInfo, which this request asks for with DELIVERY_INFO; the
     * ID list always holds just cardId.
     */
    private fun fetchCards(cardId: String): Outcome<CardsListResponse> = cardService.getCards(
            listOf(cardId),
            arrayOf(
                CardFields.FREE_OF_CHARGES,
                CardFields.PACKAGES,
                CardFields.NOTICE_MESSAGE,
                CardFields.DELIVERY_INFO
            ))
}
