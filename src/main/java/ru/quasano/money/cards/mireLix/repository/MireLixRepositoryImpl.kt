/*
 * Reads and updates a card's operation restrictions through two network clients. getAllowances
 * asks for the restrictions field of one card and turns the first returned card into CardLimit
 * entries. setAllowance sends a request built from the type, flag and card id, then maps the
 * response status to an Outcome. Both calls run inside execute, and a failure from a client is
 * returned unchanged.
 */
package ru.quasano.money.cards.mireLix.repository

import zalredex.buildAllowances
import zalredex.MireLixRepository
import api.cards.CardsService
import api.error.TechnicalFailure
import cards.mirelix.item.CardLimit
import cards.api.models.createRequest
import cards.network.CardsApi
import api.result.Outcome
import ru.quasano.money.cards.api.model.CardFields
import ru.quasano.money.cards.api.old.model.MireLixStatus
import ru.quasano.money.cards.mireLix.domain.AllowType
import ru.quasano.money.client.api.errors.exception.execute

internal class MireLixRepositoryImpl(
    private val cardsApi: CardsService,
    private val setMireLixApi: CardsApi
) : MireLixRepository {

    override fun getAllowances(cardId: String): Outcome<List<CardLimit>> {
        return execute {
            // Only OPERATION_RESTRICTIONS is requested, so other card fields are not relied on
            // here.
            when (val result =
                cardsApi.getCards(listOf(cardId), arrayOf(CardFields.OPERATION_RESTRICTIONS))) {
                is Outcome.Success -> Outcome.Success(
                    buildAllowances(
                        result.value.cards.firstOrNull()
                    )
                )
                is Outcome.Failure -> result
            }
        }
    }

    override fun setAllowance(
        type: AllowType,
        isChecked: Boolean,
        cardId: String
    ): Outcome<Unit> {
        return execute {
            when (val result = setMireLixApi.setLimits(
                createRequest(
                    type,
                    isChecked,
                    cardId
                )
            )) {
                is Outcome.Success -> if (result.value.status == MireLixStatus.SUCCESS) {
                    Outcome.Success(Unit)
                } else {
                    // Any status other than SUCCESS becomes a generic TechnicalFailure, so the
                    // caller cannot tell which status came back.
                    Outcome.Failure(TechnicalFailure())
                }
                is Outcome.Failure -> result
            }
        }
    }
}
