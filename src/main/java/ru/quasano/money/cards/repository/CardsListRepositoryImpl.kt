/*
 * Loads the user's card list from the cards service and keeps a per-account cache in step with it,
 * and reads cached cards and the locally stored contactless card for the current account. Every
 * method keys its data by the current account number, which requires a signed-in account.
 * loadCards is the only method that refreshes the cache; getCards only reads what it last stored.
 */
package ru.quasano.money.cards.repository

import account.AccountProvider
import api.cards.CardsService
import api.result.Outcome
import app.contactless.card.ContactlessCardRepository
import cards.issuing.CardsCache
import cards.issuing.CardsState
import cards.issuing.toCardInfoEntity
import cards.issuing.toCardInfoEntityFromDb
import ru.quasano.money.account.YmAccount
import ru.quasano.money.cards.api.model.CardFields
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.contactless.ContactlessCard

internal class CardsListRepositoryImpl(
    private val accountProvider: AccountProvider,
    private val cardService: CardsService,
    private val cardsRepository: CardsCache,
    private val mcbpHceService: ContactlessCardRepository
) : CardsState {

    /**
     * Read again on every access, so each call uses whichever account is current at that moment;
     * with no account the !! throws.
     */
    private val currentAccount: YmAccount
        get() = accountProvider.account!!

    override fun loadCards(): Outcome<List<CardInfoEntity>> {
        return execute {
            val cardInfoResponse = cardService.getCards(
                bySpecifiedFields = arrayOf(
                    CardFields.PACKAGES, CardFields.NOTICE_MESSAGE,
                    CardFields.DELIVERY_INFO
                )
            )
            when (cardInfoResponse) {
                is Outcome.Success -> {
                    val cardParcels = cardInfoResponse.value.cards
                    // The old entries are cleared before saving, so cards removed on the server
                    // also disappear from the cache instead of lingering.
                    cardsRepository.clearCards(currentAccount.accountNumber)
                    cardsRepository.saveCards(currentAccount.accountNumber, cardParcels)
                    Outcome.Success(cardParcels.map {
                        it.toCardInfoEntity()
                    })
                }
                is Outcome.Failure -> {
                    // On failure the cache is left as it was, so getCards keeps returning the
                    // previous list.
                    Outcome.Failure(cardInfoResponse.error)
                }
            }
        }
    }

    override fun getContactlessCards(): List<ContactlessCard> {
        // Yields at most one card, because the repository stores a single contactless card per
        // account, or an empty list when none is stored.
        return mcbpHceService.getCard(currentAccount.accountNumber)?.let {
            listOf(it)
        } ?: listOf()
    }

    override fun getCards(): List<CardInfoEntity> {
        return cardsRepository.getCachedCards(currentAccount.accountNumber).map {
            it.toCardInfoEntityFromDb()
        }
    }

    override fun isCacheValid(): Boolean {
        val card = mcbpHceService.getCard(currentAccount.accountNumber)
        // True only when the service is available and no MCBP card is held, either because no card
        // is stored or because the stored card has a null mcbpCard.
        return card?.mcbpCard == null && mcbpHceService.isAvailable
    }
}
