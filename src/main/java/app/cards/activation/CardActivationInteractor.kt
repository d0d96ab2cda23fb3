/*
 * Turns card activation calls into ActivationState values. A PAN is tokenized, and the token
 * fetches card info. handleTokenResponse then either asks for an activation code, confirms the
 * card directly or stays Idle. Confirming a card may then request PIN change data to open the PIN
 * screen. A failure after a successful confirm, whether in the PIN lookup or in setPin, still
 * yields CardActivated. Earlier failures become Fail, ActivationCardError or Idle.
 */
package app.cards.activation

import api.error.Failure2
import api.error.TechnicalFailure2.ErrorTechnicalFailure
import app.activatecard.ActivateCardInfoDomain
import app.cards.CardApi
import cards.messages.CardApi as CardInfoApi
import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.activation.ActivationState
import ru.quasano.money.cards.activation.repository.CardActivationError.UnknownCardActivationError
import api.result.Outcome

class CardActivationInteractor(
    private val repository: CardApi,
    private val cardInfoRepository: CardInfoApi,
) : CardActivationApi {

    override suspend fun activateByPan(pan: String): ActivationState {
        return when (val response = repository.tokenizePan(pan)) {
            is Outcome.Success -> {
                activateByToken(response.value)
            }
            is Outcome.Failure -> {
                mapFailure(response.error)
            }
        }
    }

    override suspend fun activateCard(cardId: String, needPin: Boolean, code: String?): ActivationState {
        // code is null when activation comes from the token path without a code request.
        return when (val response = repository.confirmCard(cardId, code)) {
            is Outcome.Success -> {
                if (needPin) {
                    fetchCardInfoState(cardId)
                } else {
                    ActivationState.CardActivated(cardId)
                }
            }
            is Outcome.Failure -> {
                // Technical failures become a generic Fail. Any other failure becomes
                // ActivationCardError, the state the analytics reducer reports with a failType.
                when (response.error) {
                    is ErrorTechnicalFailure -> {
                        ActivationState.Fail(response.error)
                    }
                    else -> {
                        ActivationState.ActivationCardError(response.error)
                    }
                }
            }
        }
    }

    override suspend fun setPin(pinRequest: SetPinRequestDomain, pin: String, cardId: String): ActivationState {
        return when (val response = cardInfoRepository.setPin(pinRequest, pin)) {
            is Outcome.Success -> {
                ActivationState.CardActivatedWithPin(cardId)
            }
            is Outcome.Failure -> {
                // A failed PIN set still reports CardActivated, so the result never falls back to
                // an error state here.
                ActivationState.CardActivated(cardId)
            }
        }
    }

    private suspend fun activateByToken(token: String): ActivationState {
        return when (val response = repository.fetchCardByToken(token)) {
            is Outcome.Success -> {
                handleTokenResponse(response, token)
            }
            is Outcome.Failure -> {
                mapFailure(response.error)
            }
        }
    }

    private suspend fun handleTokenResponse(
        response: Outcome.Success<ActivateCardInfoDomain>,
        token: String
    ): ActivationState {
        // awaitingSetPin is checked first, so when both flags are true the code request wins over
        // direct confirmation.
        return if (response.value.awaitingSetPin) {
            ActivationState.OnActivationCodeRequired(
                response.value.activationContractSum,
                token,
                response.value.id,
                response.value.awaitingActivation
            )
        } else if (response.value.awaitingArrowPass) {
            // awaitingActivation is passed as needPin, so a card still awaiting activation goes on
            // to the PIN lookup after confirmation.
            activateCard(response.value.id, response.value.awaitingActivation, null)
        } else {
            ActivationState.Idle
        }
    }

    /**
     * Runs without suspending. The PIN change data from requestChangePin goes into the PIN screen
     * state, and a failure skips the PIN step with CardActivated.
     */
    private fun fetchCardInfoState(cardId: String): ActivationState {
        return when (val response = cardInfoRepository.requestChangePin(cardId)) {
            is Outcome.Success -> {
                ActivationState.ShowSetCardPinScreen(response.value, cardId)
            }
            is Outcome.Failure -> {
                ActivationState.CardActivated(cardId)
            }
        }
    }

    /**
     * UnknownCardActivationError resets to Idle instead of showing a failure, and every other
     * failure becomes Fail.
     */
    private fun mapFailure(fail: Failure2): ActivationState {
        return when (fail) {
            is UnknownCardActivationError -> ActivationState.Idle
            else -> ActivationState.Fail(fail)
        }
    }
}
