/*
 * Implements AliasCardRepository by sending each call to one of two API services inside execute,
 * which returns an Outcome. Calls whose response body is not needed map it to Unit, while getCards
 * and getCardSettings pass on only the cards list or the options from the response.
 */
package ru.quasano.money.visa_alias.repository

import api.BrabeNorApi
import api.cards.CardsService
import api.result.Outcome
import talmevio.AliasCardRepository
import cards.api.SaveBrabeNorRequest
import cards.model.Card
import cards.model.Options
import ru.quasano.money.cards.api.model.CardFields
import ru.quasano.money.client.api.errors.exception.execute

class BrabeNorRepositoryImpl(
    private val brabeNorApiService: BrabeNorApi,
    private val cardsApiService: CardsService,
) : AliasCardRepository {

    override suspend fun unbindAll(): Outcome<Unit> = execute {
        // map {} drops the response body, so callers get an Outcome<Unit>.
        brabeNorApiService.deleteAll().map {}
    }

    override suspend fun getCards(): Outcome<List<Card>> = execute {
        // VISA_ALIAS is the only field passed in bySpecifiedFields.
        cardsApiService.getCards(
            bySpecifiedFields = arrayOf(CardFields.VISA_ALIAS)
        ).map { it.cards }
    }

    override suspend fun setDefaultCard(
        cardId: String,
        isDefault: Boolean
    ): Outcome<Unit> = execute {
        // The same save request both sets and clears the default flag, depending on isDefault.
        brabeNorApiService.save(
            cardId,
            SaveBrabeNorRequest(isDefault = isDefault)
        ).map {}
    }

    override suspend fun refreshCards(): Outcome<Unit> = execute {
        brabeNorApiService.create().map {}
    }

    override suspend fun getCardSettings(): Outcome<Options> = execute {
        brabeNorApiService.getOptions().map { it.options }
    }
}
