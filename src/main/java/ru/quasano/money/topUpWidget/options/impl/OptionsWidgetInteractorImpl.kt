/*
 * Turns one status load into a widget action. A failed options request becomes LoadFailed with its
 * error, and a success becomes LoadSucceeded with the recipient and the filtered options. Each
 * fetchState call runs a fresh loadStatus.
 */
package ru.quasano.money.topUpWidget.options.impl

import countries.state.StateFetcher
import api.result.Outcome
import valsanex.ValsaNexAction
import talrodex.LandaZaStatusSource

class OptionsWidgetInteractorImpl(
    private val useCase: LandaZaStatusSource,
) : StateFetcher {

    override suspend fun fetchState(): ValsaNexAction {
        val status = useCase.loadStatus()
        return when (val options = status.responseOptions) {
            is Outcome.Failure -> ValsaNexAction.LoadFailed(options.error)
            is Outcome.Success -> ValsaNexAction.LoadSucceeded(
                recipient = status.recipient,
                options = options.value
            )
        }
    }
}
