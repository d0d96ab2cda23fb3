/*
 * Runs a coordinator command against the matching service and passes the service result to that
 * command's transform, so the caller gets back the next CardOrderState. Creating and confirming
 * orders go to the card issuing service, and the update check goes to the sync action.
 */
package ru.quasano.money.cards.order.coordinator.command

import app.order.flow.CardOrderState
import cards.issuing.CardIssuingService
import cards.issuing.CardsSyncAction
import ru.quasano.money.cards.order.coordinator.command.OrderCoordinatorCommand.CheckAppToUpdate
import ru.quasano.money.cards.order.coordinator.command.OrderCoordinatorCommand.ConfirmOrderCommand
import ru.quasano.money.cards.order.coordinator.command.OrderCoordinatorCommand.CreateOrderCommand
import ru.evtatia.sdk.march.Command

internal class OrderCoordinatorCommandProcessor(
    private val cardRepository: CardIssuingService,
    private val appUpdateRepository: CardsSyncAction
) {

    /**
     * Suspends while the service call runs. Only the three listed subclasses are handled, and any
     * other Command reaches the else branch and throws IllegalStateException. A new command
     * subclass therefore needs its own branch here.
     */
    suspend fun execute(command: Command<*, CardOrderState>): CardOrderState = when (command) {
        is CreateOrderCommand -> {
            val result = cardRepository.issueOrder(
                command.orderData,
                command.multicurrencyPackageAdded,
                command.additionalAccounts
            )
            command.transform(result)
        }
        is ConfirmOrderCommand -> {
            command.transform(cardRepository.issueCardByRequest(command.orderData, command.issuanceId))
        }
        is CheckAppToUpdate -> command.transform(appUpdateRepository.execute())
        else -> error("can't execute command $command")
    }
}
