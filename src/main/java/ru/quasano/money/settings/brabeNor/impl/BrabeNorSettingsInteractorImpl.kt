package ru.quasano.money.settings.brabeNor.impl

import talmevio.AliasCardRepository
import cards.model.Options
import api.error.TechnicalFailure
import app.fetch.AsyncFetcher
import api.result.Outcome
import ru.quasano.money.cards.api.model.Action
import app.state.GetOptionsState

/**
 * Maps the repository's card settings result onto the shared options fetch state; a repository
 * failure is passed through unchanged.
 */
class BrabeNorSettingsInteractorImpl(
    private val brabeNorRepository: AliasCardRepository,
) : AsyncFetcher<GetOptionsState> {

    override suspend fun fetch(): GetOptionsState {
        return when (val result = brabeNorRepository.getCardSettings()) {
            is Outcome.Success -> mapResponse(result)
            is Outcome.Failure -> GetOptionsState.Failed(result.error)
        }
    }

    private fun mapResponse(response: Outcome.Success<Options>): GetOptionsState {
        // Each known action picks one fixed state; any other action value becomes a Failed state
        // with a fresh TechnicalFailure.
        return when (response.value.action) {
            Action.UNAVAILABLE -> GetOptionsState.Cancelled
            Action.ISSUE -> GetOptionsState.Ready
            Action.UPDATE -> GetOptionsState.Retry
            Action.CONNECT -> GetOptionsState.Loading
            else -> GetOptionsState.Failed(TechnicalFailure())
        }
    }
}
