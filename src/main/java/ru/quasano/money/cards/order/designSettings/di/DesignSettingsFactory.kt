/*
 * Builds the design-settings view model for a card type and optional preset issue parameters.
 * create passes four things to d: the log scope, a starting triple of RequestState, a
 * LoadCardOptions command and no effect, the reducer from DesignSettingsBusinessLogic, and a
 * DesignSettingsCommandProcessor over the issuing service.
 */
package ru.quasano.money.cards.order.designSettings.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cards.issuing.CardIssuingService
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.designSettings.command.DesignSettingsCommand
import ru.quasano.money.cards.order.designSettings.command.DesignSettingsCommandProcessor
import ru.quasano.money.cards.order.designSettings.impl.DesignSettingsBusinessLogic
import ru.quasano.money.cards.order.designSettings.impl.mapIssueResponse
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2
import contract.DesignSettingsState

internal class DesignSettingsFactory(
    private val media: YmCardType,
    private val presetParameters: IssueParameters?,
    private val repository: CardIssuingService
) : ViewModelProvider.Factory {

    companion object {
        private const val LOG_SCOPE = "designSettings"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException for any other requested class, so the unchecked cast at the
        // end is reached only for g_2 requests.
        check(modelClass == g_2::class.java)
        val commandProcessor = DesignSettingsCommandProcessor(repository)
        // mapIssueResponse turns the service result into a Loaded or LoadFailed action.
        val initialCommand = DesignSettingsCommand.LoadCardOptions(media, presetParameters, ::mapIssueResponse)
        val viewModel = d(
            LOG_SCOPE,
            Triple(DesignSettingsState.RequestState, initialCommand, null),
            DesignSettingsBusinessLogic()::invoke,
            commandProcessor::invoke
        )
        return viewModel as T
    }
}
