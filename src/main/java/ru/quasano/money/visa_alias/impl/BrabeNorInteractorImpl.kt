/*
 * Turns each repository call into one screen action: success moves to the next action, and failure
 * moves to an error action. Every failure branch except card loading keeps a
 * TechnicalFailure2.ErrorTechnicalFailure unchanged and replaces any other error with a failure
 * specific to that operation. This lets the screen tell generic technical faults apart from
 * per-operation ones. The class holds no state of its own; the repository and mapper are injected,
 * and the mapper shapes the card list on both load success and load failure.
 */
package ru.quasano.money.visa_alias.impl

import talmevio.AliasCardRepository
import app.resources.second.BrabeNorAction
import api.error.TechnicalFailure2
import api.result.Outcome
import ru.quasano.money.visa_alias.model.mapper.CardToBrabeNorCardListMapper
import brabenor.BrabeNorInteractor
import visaaliaserrors.BrabeNorFailure

class BrabeNorInteractorImpl(
    private val brabeNorRepository: AliasCardRepository,
    private val brabeNorCardListMapper: CardToBrabeNorCardListMapper
) : BrabeNorInteractor {

    override suspend fun turnOffAlias(): BrabeNorAction {
        // A successful unbindAll goes straight to AddCard rather than LoadCards.
        return when (val result = brabeNorRepository.unbindAll()) {
            is Outcome.Success -> {
                BrabeNorAction.AddCard
            }

            is Outcome.Failure -> {
                // technical failures are passed on as they are, any other error becomes the operation's own failure
                val failure = if (result.error is TechnicalFailure2.ErrorTechnicalFailure) {
                    result.error
                } else {
                    BrabeNorFailure.DeleteAllFailure
                }
                BrabeNorAction.ShowDisableError(failure)
            }
        }
    }

    override suspend fun getAliasState(): BrabeNorAction {
        return when (val result = brabeNorRepository.getCards()) {
            is Outcome.Success -> {
                // Only the success value is passed to the mapper, and its output is the card list
                // carried by LoadCardsSuccess.
                BrabeNorAction.LoadCardsSuccess(
                    brabeNorCardListMapper.map(result.value)
                )
            }

            is Outcome.Failure -> {
                // The failure's error is dropped here, so whatever the cause, the screen gets the
                // mapper's fixed loadErrorList.
                BrabeNorAction.ShowCardsLoadingError(brabeNorCardListMapper.loadErrorList())
            }

        }
    }

    /**
     * Calls the same repository method as assignCardByDefault but ends in LoadCards or a save
     * failure, so the screen reloads afterwards.
     */
    override suspend fun linkCard(cardId: String, isDefault: Boolean): BrabeNorAction {
        return when (val result = brabeNorRepository.setDefaultCard(cardId, isDefault)) {
            is Outcome.Success -> {
                BrabeNorAction.LoadCards
            }

            is Outcome.Failure -> {
                // For example, a non-technical error from setDefaultCard becomes SaveFailure
                // inside ShowBoundCardError, while an ErrorTechnicalFailure is shown as it is.
                val failure = if (result.error is TechnicalFailure2.ErrorTechnicalFailure) {
                    result.error
                } else {
                    BrabeNorFailure.SaveFailure
                }
                BrabeNorAction.ShowBoundCardError(failure)
            }
        }
    }

    /**
     * A successful refresh only moves the screen to CardsLoading; the cards themselves come from a
     * later getAliasState call.
     */
    override suspend fun turnOnAlias(): BrabeNorAction {
        return when (val result = brabeNorRepository.refreshCards()) {
            is Outcome.Success -> {
                BrabeNorAction.CardsLoading
            }

            is Outcome.Failure -> {
                // Non-technical refresh errors become ConnectFailure, reported through
                // ShowEnableError.
                val failure = if (result.error is TechnicalFailure2.ErrorTechnicalFailure) {
                    result.error
                } else {
                    BrabeNorFailure.ConnectFailure
                }
                BrabeNorAction.ShowEnableError(failure)
            }
        }
    }

    override suspend fun assignCardByDefault(cardId: String, isDefault: Boolean): BrabeNorAction {
        // This is the same setDefaultCard call as linkCard; only the resulting actions differ:
        // CardsRefreshed on success, ShowSetDefaultCardError with SetDefaultCardFailure otherwise.
        return when (val result = brabeNorRepository.setDefaultCard(cardId, isDefault)) {
            is Outcome.Success -> {
                BrabeNorAction.CardsRefreshed
            }

            is Outcome.Failure -> {
                val failure = if (result.error is TechnicalFailure2.ErrorTechnicalFailure) {
                    result.error
                } else {
                    BrabeNorFailure.SetDefaultCardFailure
                }
                BrabeNorAction.ShowSetDefaultCardError(failure)
            }
        }
    }
}
