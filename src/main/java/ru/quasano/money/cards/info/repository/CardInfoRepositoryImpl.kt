/*
 * Carries out the card operations of CardApi by calling two card services and reshaping each
 * Outcome they return. PIN operations and closeHceCard go to oldCardsApi. closeCard, suspendCard
 * and getAdditionalInfoHceCard go to cardsApi. Changing a PIN takes two calls in order:
 * requestChangePin yields a SetPinRequestDomain, and setPin then sends its acsUri and pinToken
 * with the new PIN. closeCard and suspendCard also keep CardsCache in step with the server. A
 * closed card is deleted from the cache, and a suspended card is saved again under the current
 * account.
 */
package ru.quasano.money.cards.info.repository

import account.AccountProvider
import cards.messages.CardApi
import cards.api.CardsListResponse
import cards.api.CloseCardRequest
import cards.api.SuspendCardRequest
import api.cards.CardsService
import extensions.fromLocalDateTime
import api.error.TechnicalFailure2
import app.cards.presentation.HceCardModel
import app.cards.presentation.toHceCardModel
import cards.issuing.CardsCache
import cards.issuing.toCardInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cards.api.models.SetPinRequest
import cards.network.CardsApi
import pin.card.PinChangeState
import pin.card.SetPinRequestDomain
import pin.card.toSetPinRequest
import api.result.Outcome
import ru.quasano.money.cards.api.model.CardFields
import ru.quasano.money.cards.api.old.model.SetPinRequestError
import ru.quasano.money.cards.api.old.model.SetPinRequestStatus
import ru.quasano.money.cards.api.old.model.VirtualCardCloseStatus
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.client.api.errors.exception.execute

internal class CardInfoRepositoryImpl(
    private val cardsApi: CardsService,
    private val oldCardsApi: CardsApi,
    private val cardsRepository: CardsCache,
    private val accountProvider: AccountProvider
) : CardApi {

    override fun closeHceCard(cardId: String): Outcome<Unit> {
        return execute {
            val response = oldCardsApi.closeVirtualCard(cardId)
            // A call that succeeds but reports any status other than SUCCESS still becomes
            // TechnicalFailure2, so the caller gets the same failure as for a failed call.
            return@execute if (response is Outcome.Success &&
                response.value.status == VirtualCardCloseStatus.SUCCESS
            ) {
                Outcome.Success(Unit)
            } else {
                Outcome.Failure(TechnicalFailure2())
            }
        }
    }

    override fun setPin(request: SetPinRequestDomain, pin: String): Outcome<Unit> {
        return execute {
            // The acsUri and pinToken must come from a successful requestChangePin.
            val response = oldCardsApi.setPin(
                request.acsUri,
                request.pinToken,
                pin
            )
            // If isSuccess is false, the result is TechnicalFailure2 even though the call
            // succeeded.
            return@execute if (response is Outcome.Success && response.value.isSuccess) {
                Outcome.Success(Unit)
            } else {
                Outcome.Failure(TechnicalFailure2())
            }
        }
    }

    override fun requestChangePin(id: String): Outcome<SetPinRequestDomain> {
        return execute {
            // A failed call is passed through unchanged. Only a successful call with a status
            // other than SUCCESS is sorted by its error code.
            return@execute when (val response = oldCardsApi.requestPinSet(id)) {
                is Outcome.Success -> {
                    if (response.value.status == SetPinRequestStatus.SUCCESS) {
                        Outcome.Success(response.value.toSetPinRequest())
                    } else {
                        mapSetPinResponse(response)
                    }
                }
                is Outcome.Failure -> response
            }
        }
    }

    override fun closeCard(id: String): Outcome<CardInfoEntity> {
        return execute {
            return@execute when (val response = cardsApi.closeCard(CloseCardRequest(id))) {
                is Outcome.Success -> {
                    // The cache is changed only after the server confirms the close. On failure
                    // the cached card stays as it was.
                    cardsRepository.deleteCard(id)
                    Outcome.Success(response.value.card.toCardInfoEntity())
                }
                is Outcome.Failure -> response
            }
        }
    }

    /**
     * This method is not wrapped in execute. It moves the blocking service call to Dispatchers.IO,
     * so a suspending caller does not block its own thread.
     */
    override suspend fun getAdditionalInfoHceCard(cardId: String): Outcome<HceCardModel> =
        withContext(Dispatchers.IO) {
            return@withContext when (val response = cardsApi.getHceCard(cardId)) {
                is Outcome.Success -> Outcome.Success(response.value.hceCard.toHceCardModel())
                is Outcome.Failure -> response
            }
        }

    override fun suspendCard(id: String): Outcome<CardInfoEntity> {
        return execute {
            return@execute when (val response = cardsApi.suspendCard(SuspendCardRequest(id))) {
                is Outcome.Success -> {
                    // Prefer the card reloaded with its extra fields; fall back to the card from the response
                    val isCardTemporarilySuspendedOutcome = fetchCardFields(id)
                    // For example, if fetchCardFields fails or returns an empty cards list, the
                    // card from the suspend response is used and saved instead.
                    val card = if (
                        isCardTemporarilySuspendedOutcome is Outcome.Success &&
                        isCardTemporarilySuspendedOutcome.value.cards.isNotEmpty()
                    ) {
                        isCardTemporarilySuspendedOutcome.value.cards.first()
                    } else {
                        response.value.card
                    }
                    // This needs a current account, because account!! throws when there is none.
                    // By this point the suspend has already succeeded on the server.
                    cardsRepository.saveCard(accountProvider.account!!.accountId, card)
                    Outcome.Success(card.toCardInfoEntity())
                }
                is Outcome.Failure -> response
            }
        }
    }

    private fun mapSetPinResponse(response: Outcome.Success<SetPinRequest>): Outcome<SetPinRequestDomain> {
        // Every error other than the three listed here ends up as TechnicalFailure2.
        return when (response.value.error) {
            SetPinRequestError.PIN_CHANGE_TIME_NOT_YET,
            SetPinRequestError.LIMIT_EXCEEDED -> {
                // For these two errors nextChange must be present, because requireNotNull throws
                // IllegalArgumentException when it is null. The value is converted with
                // fromLocalDateTime and returned as the time of the failure.
                Outcome.Failure(
                    PinChangeState.PinChangeFailure(
                        time = requireNotNull(response.value.nextChange)
                            .fromLocalDateTime()
                    )
                )
            }
            // A second-factor requirement comes back as a Failure that carries the
            // PinChangeStarted state, not as a Success.
            SetPinRequestError.TWO_FA_REQUIRED -> {
                Outcome.Failure(
                    PinChangeState.PinChangeStarted
                )
            }
            else -> {
                Outcome.Failure(TechnicalFailure2())
            }
        }
    }

    /**
     * Asks for just this one card, with these four extra fields included.
     */
    private fun fetchCardFields(cardId: String): Outcome<CardsListResponse> {
        return cardsApi.getCards(
            ids = listOf(cardId),
            bySpecifiedFields = arrayOf(
                CardFields.FREE_OF_CHARGES,
                CardFields.PACKAGES,
                CardFields.NOTICE_MESSAGE,
                CardFields.DELIVERY_INFO
            )
        )
    }

}
