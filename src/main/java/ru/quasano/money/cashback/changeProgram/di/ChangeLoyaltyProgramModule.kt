/*
 * Builds a ViewModel for changing the loyalty program. The repository is wrapped in a
 * CommandHandler, and d receives a key, an initial Loading state paired with a
 * LoadLoyaltyProgramsCommand mapped by mapListResponse, and LoyaltyReducer.reduce, which combines
 * analytics with ChangeLoyaltyProgramBusinessLogic.
 */
package ru.quasano.money.cashback.changeProgram.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import cashback.command.LoadLoyaltyProgramsCommand
import app.command.handler.CommandHandler
import loyalty2.LoyaltyReducer
import loyalty2.mapListResponse
import loyaltychange.LoyaltyState
import app.cashback2.CashbackTypeRepository
import ru.quasano.money.cashback.changeProgram.impl.ChangeLoyaltyProgramBusinessLogic
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.i_2

class ChangeLoyaltyProgramModule {

    fun viewModel(
        repository: CashbackTypeRepository,
        analyticsSender: AnalyticsListener
    ): ViewModel {
        // A new handler is created on each call, so ViewModels built here do not share one.
        val commandHandler = CommandHandler(repository)

        // The initial pair gives the starting state its command right away, so Loading does not
        // wait for a separate event.
        return d(
            "changeLoyaltyProgram",
            i_2.c(
                LoyaltyState.Loading,
                LoadLoyaltyProgramsCommand(
                    transform = ::mapListResponse
                )
            ),
            LoyaltyReducer(
                analyticsSender = analyticsSender,
                businessLogic = ChangeLoyaltyProgramBusinessLogic()
            )::reduce,
            commandHandler::handleCommand
        )
    }

    companion object
}
