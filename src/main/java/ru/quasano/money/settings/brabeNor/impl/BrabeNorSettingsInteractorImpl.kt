/*
 * Asks the card repository for card settings on each fetch call and reduces the outcome to one
 * contract action. A failure passes the repository's error straight into Failed. A success goes to
 * mapResponse, which looks only at the action field of the returned options.
 */
package ru.quasano.money.settings.brabeNor.impl

import talmevio.AliasCardRepository
import cards.model.Options
import api.error.TechnicalFailure
import app.fetch.AsyncFetcher
import api.result.Outcome
import ru.quasano.money.cards.api.model.Action
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract

class BrabeNorSettingsInteractorImpl(
    private val brabeNorRepository: AliasCardRepository,
) : AsyncFetcher {

    override suspend fun fetch(): BrabeNorSettingsContract.Action {
        return when (val result = brabeNorRepository.getCardSettings()) {
            is Outcome.Success -> mapResponse(result)
            is Outcome.Failure -> BrabeNorSettingsContract.Action.Failed(result.error)
        }
    }

    private fun mapResponse(response: Outcome.Success<Options>): BrabeNorSettingsContract.Action {
        // Each of the four listed action values maps to a fixed contract action. Any other value
        // yields Failed with a new TechnicalFailure instead of throwing.
        return when (response.value.action) {
            Action.UNAVAILABLE -> BrabeNorSettingsContract.Action.Cancelled
            Action.ISSUE -> BrabeNorSettingsContract.Action.Ready
            Action.UPDATE -> BrabeNorSettingsContract.Action.Retry
            Action.CONNECT -> BrabeNorSettingsContract.Action.Loading
            else -> BrabeNorSettingsContract.Action.Failed(TechnicalFailure())
        }
    }
}
