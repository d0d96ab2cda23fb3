/*
 * Adapts two card services to CardApi: confirming a card and fetching card info by token go
 * through oldCardApi, and PAN tokenization goes through panTokenApi. Each method wraps its single
 * call in execute and passes a Failure from the service through unchanged. A Success is accepted
 * only when its status field reports success. Any other status is turned into a Failure.
 */
package ru.quasano.money.cards.activation.repository

import app.activatecard.ActivateCardInfoDomain
import app.activatecard.toActivateCardInfoDomain
import app.cards.CardApi
import cards.model.ActivationPanTokenResponse
import api.error.TechnicalFailure2
import cards.network.CardsApi
import cards.network.OldCardsApiFailure
import cards.api.models.ActivateCardInfoResponse
import api.result.Outcome
import api.cards.ActivationApi
import ru.quasano.money.cards.api.model.ActivationPanTokenStatus
import ru.quasano.money.cards.api.old.model.ActivateCardInfoStatus
import ru.quasano.money.cards.api.old.model.ActivateCardStatus
import ru.quasano.money.client.api.errors.exception.execute

class CardActivationRepositoryImpl(private val panTokenApi: ActivationApi,
                                   private val oldCardApi: CardsApi) : CardApi {

    override fun confirmCard(cardId: String, code: String?): Outcome<Unit> = execute {
        when (val result = oldCardApi.activateCard(cardId, code)) {
            is Outcome.Success -> when {
                // SUCCESS gives Unit. Otherwise the server's own error, when present, is wrapped
                // in OldCardsApiFailure, and only a null error falls back to TechnicalFailure2.
                result.value.status == ActivateCardStatus.SUCCESS -> Outcome.Success(Unit)
                else -> result.value.error?.let { Outcome.Failure(OldCardsApiFailure(it)) }
                    ?: Outcome.Failure(TechnicalFailure2())
            }
            is Outcome.Failure -> result
        }
    }

    override fun fetchCardByToken(token: String): Outcome<ActivateCardInfoDomain> = execute {
        when (val result = oldCardApi.activateCardInfo(token)) {
            is Outcome.Success -> result.toCardInfoResult()
            is Outcome.Failure -> result
        }
    }

    override fun tokenizePan(pan: String): Outcome<String> = execute {
        when (val result = panTokenApi.requestActivationPanToken(pan)) {
            is Outcome.Success -> result.toPanTokenResult()
            is Outcome.Failure -> result
        }
    }

    /**
     * Every status other than SUCCESS becomes TechnicalFailure2, and no detail from the response
     * is carried over.
     */
    private fun Outcome.Success<ActivateCardInfoResponse>.toCardInfoResult(): Outcome<ActivateCardInfoDomain> {
        return if (value.status == ActivateCardInfoStatus.SUCCESS) {
            Outcome.Success(value.toActivateCardInfoDomain())
        } else {
            Outcome.Failure(TechnicalFailure2())
        }
    }

    /**
     * A SUCCESS status with a null token gives TechnicalFailure2, while a non-success status gives
     * UnknownCardActivationError, so callers can tell a missing token from a rejected PAN.
     */
    private fun Outcome.Success<ActivationPanTokenResponse>.toPanTokenResult(): Outcome<String> {
        val status = value.serviceTokenResponse.status
        return if (status == ActivationPanTokenStatus.SUCCESS) {
            val token = value.serviceTokenResponse.token
            return if (token != null) {
                Outcome.Success(token)
            } else {
                Outcome.Failure(TechnicalFailure2())
            }
        } else {
            Outcome.Failure(CardActivationError.UnknownCardActivationError)
        }
    }
}
