/*
 * Runs the card ordering flow as a state machine. transform takes the current OrderStep and an
 * incoming action and returns a triple: the next step, an optional command to run, and an optional
 * one-off effect. Each step type has its own handler, and any action a handler does not match
 * leaves the step unchanged with no command or effect. Commands carry transformCardOrderResponse
 * or transformCheckAppUpdateResponse as callbacks, which turn service outcomes back into actions
 * for transform. Action is an alias for app.order.flow.CardOrderState, not the
 * card.order.CardOrderState that the response mapper reads.
 */
package ru.quasano.money.cards.order.coordinator.impl

import card.order.CardOrderState
import app.cards.issuance2.PackageOption
import app.order.flow.CardOrderState as Action
import app.order.flow.OrderEffect
import app.order.flow.OrderStep
import ru.quasano.money.cards.order.coordinator.command.OrderCoordinatorCommand
import ru.quasano.money.cards.order.coordinator.domain.CardMulticurrencyPackage
import api.result.Outcome
import ru.evtatia.sdk.march.Command

class OrderCoordinatorBusinessLogic {
    /**
     * Only a product selection moves this step forward, and checkMulticurrency decides whether the
     * multicurrency package is offered first.
     */
    private fun processStateSelectDesignAction(
        orderStep: OrderStep.SelectDesign,
        action: Action
    ): Triple<OrderStep, Command<*, Action>?, OrderEffect?> {
        return when (action) {
            is Action.SelectDesignProduct -> checkMulticurrency(orderStep, action)
            else -> Triple(orderStep, null, null)
        }
    }

    /**
     * CreateCardOrder here orders without the package (flag false) but still forwards the chosen
     * additional accounts. Dismissed keeps the package and shows the promo, and Done drops the
     * design back to null.
     */
    private fun processStatePackageChooserAction(
        orderStep: OrderStep.PackageChooser,
        action: Action
    ): Triple<OrderStep, Command<*, Action>?, OrderEffect?> {
        return when (action) {
            is Action.CreateCardOrder -> Triple(
                first = OrderStep.Process(orderStep.cardType, orderStep.orderData, false, null, null),
                second = OrderCoordinatorCommand.CreateOrderCommand(
                    ::transformCardOrderResponse,
                    orderStep.orderData,
                    false,
                    action.additionalAccounts
                ),
                third = null
            )
            is Action.Dismissed -> Triple(
                first = OrderStep.MultiCurrencyPackagePromo(orderStep.cardType, orderStep.orderData, orderStep.multicurrencyPackage),
                second = null,
                third = null
            )
            is Action.Done -> Triple(
                first = OrderStep.SelectDesign(orderStep.cardType, null),
                second = null,
                third = null
            )
            else -> Triple(orderStep, null, null)
        }
    }

    /**
     * Loading moves forward to the accounts chooser and Done goes back to the package chooser,
     * with the package carried along in both cases.
     */
    private fun processStateMultiCurrencyPackagePromoAction(
        orderStep: OrderStep.MultiCurrencyPackagePromo,
        action: Action
    ): Triple<OrderStep, Command<*, Action>?, OrderEffect?> {
        return when (action) {
            is Action.Loading -> Triple(
                first = OrderStep.AccountsChooser(orderStep.cardType, orderStep.orderData, orderStep.multicurrencyPackage),
                second = null,
                third = null
            )
            is Action.Done -> Triple(
                first = OrderStep.PackageChooser(orderStep.cardType, orderStep.orderData, orderStep.multicurrencyPackage),
                second = null,
                third = null
            )
            else -> Triple(orderStep, null, null)
        }
    }

    /**
     * The true flag passed to the command is also stored in Process.multicurrencyPackageAdded, so
     * later Process steps keep that choice.
     */
    private fun processStateAccountsChooserAction(
        orderStep: OrderStep.AccountsChooser,
        action: Action
    ): Triple<OrderStep, Command<*, Action>?, OrderEffect?> {
        return when (action) {
            is Action.CreateCardOrder -> Triple(
                first = OrderStep.Process(orderStep.cardType, orderStep.orderData, true, null, null),
                second = OrderCoordinatorCommand.CreateOrderCommand(
                    ::transformCardOrderResponse,
                    orderStep.orderData,
                    true,
                    action.additionalAccounts
                ),
                third = null
            )
            is Action.Done -> Triple(
                first = OrderStep.MultiCurrencyPackagePromo(orderStep.cardType, orderStep.orderData, orderStep.multicurrencyPackage),
                second = null,
                third = null
            )
            else -> Triple(orderStep, null, null)
        }
    }

    private fun processStateProcessAction(
        orderStep: OrderStep.Process,
        action: Action
    ): Triple<OrderStep, Command<*, Action>?, OrderEffect?> {
        // Handles actions produced by command responses. OrderConfirm and SuccessPayment both send
        // ConfirmOrderCommand for the issuance id, but only SuccessPayment records paymentId;
        // OrderConfirm resets it to null. That paymentId is what OrderSuccess finally receives.
        // Failure and FunctionalUnavailable return to SelectDesign and report through an effect.
        // Cancelled keeps the step and only asks whether an app update exists, and that answer
        // comes back as FunctionalUnavailable. The questionnaire case stores the issuance id and
        // opens the questionnaire as an effect, with no command.
        return when (action) {
            is Action.ToOrderSuccess -> Triple(
                first = OrderStep.OrderSuccess(orderStep.cardType, action.issuanceId, action.cardId, orderStep.paymentId),
                second = null,
                third = null
            )
            is Action.OrderFailure -> Triple(
                first = OrderStep.SelectDesign(orderStep.cardType, null),
                second = null,
                third = OrderEffect.Error(action.failure)
            )
            is Action.FunctionalUnavailable -> Triple(
                first = OrderStep.SelectDesign(orderStep.cardType, null),
                second = null,
                third = OrderEffect.FunctionalUnavailable(action.isUpdateAvailable)
            )
            is Action.OrderConfirm -> Triple(
                first = OrderStep.Process(
                    cardType = orderStep.cardType,
                    orderData = orderStep.orderData,
                    multicurrencyPackageAdded = orderStep.multicurrencyPackageAdded,
                    issuanceId = action.issuanceId,
                    null
                ),
                second = OrderCoordinatorCommand.ConfirmOrderCommand(
                    ::transformCardOrderResponse,
                    action.issuanceId,
                    orderStep.orderData
                ),
                third = null
            )
            is Action.SuccessPayment -> Triple(
                OrderStep.Process(
                    cardType = orderStep.cardType,
                    orderData = orderStep.orderData,
                    multicurrencyPackageAdded = orderStep.multicurrencyPackageAdded,
                    issuanceId = action.issuanceId,
                    action.paymentId
                ),
                OrderCoordinatorCommand.ConfirmOrderCommand(
                    ::transformCardOrderResponse,
                    action.issuanceId,
                    orderStep.orderData
                ),
                third = null
            )
            is Action.Cancelled -> Triple(
                first = orderStep,
                second = OrderCoordinatorCommand.CheckAppToUpdate(::transformCheckAppUpdateResponse),
                third = null
            )
            is Action.StartQuestionnaireWithPayment -> Triple(
                first = OrderStep.Process(
                    cardType = orderStep.cardType,
                    orderData = orderStep.orderData,
                    multicurrencyPackageAdded = orderStep.multicurrencyPackageAdded,
                    issuanceId = action.issuanceId,
                    null
                ),
                second = null,
                third = OrderEffect.StartQuestionnaire(action.questionnaireUrl, action.issuanceId)
            )
            is Action.Done -> Triple(
                first = OrderStep.SelectDesign(orderStep.cardType, null),
                second = null,
                third = null
            )
            else -> Triple(orderStep, null, null)
        }
    }

    /**
     * Used as an expression without else, so this when must cover every OrderStep subtype, and
     * adding a new step fails to compile until a branch exists here. OrderSuccess is terminal:
     * every action leaves it unchanged.
     */
    fun transform(state: OrderStep, action: Action): Triple<OrderStep, Command<*, Action>?, OrderEffect?> = when (state) {
        is OrderStep.SelectDesign -> processStateSelectDesignAction(state, action)
        is OrderStep.PackageChooser -> processStatePackageChooserAction(state, action)
        is OrderStep.MultiCurrencyPackagePromo -> processStateMultiCurrencyPackagePromoAction(state, action)
        is OrderStep.AccountsChooser -> processStateAccountsChooserAction(state, action)
        is OrderStep.Process -> processStateProcessAction(state, action)
        is OrderStep.OrderSuccess -> Triple(
            first = state,
            second = null,
            third = null
        )
    }
}

// Offers the multicurrency package when the product has one, otherwise orders the card right away.
fun checkMulticurrency(
    orderStep: OrderStep.SelectDesign,
    action: Action.SelectDesignProduct
): Triple<OrderStep, Command<*, Action>?, OrderEffect?> {
    // Takes the first MultiCurrencyPackageOption in the list. A null list or one with no such
    // option gives null, and the card is then ordered without a package.
    val cardMulticurrencyPackage = action.packages?.find { it is PackageOption.MultiCurrencyPackageOption }
        ?.let {
            // find returns the base option type. This cast as a statement smart-casts it, so the
            // fields below are readable, and it cannot fail because of the preceding type check.
            it as PackageOption.MultiCurrencyPackageOption

            CardMulticurrencyPackage(
                it.openedRenreMex,
                it.availableCurrencies,
                it.preselectedAvailableCurrencies,
            )
        }

    // No package: skip the chooser and create the order at once, with the flag false and no
    // additional accounts. For example, packages = null goes straight to Process.
    return if (cardMulticurrencyPackage == null) {
        Triple(
            first = OrderStep.Process(orderStep.cardType, action.orderData, false, null, null),
            second = OrderCoordinatorCommand.CreateOrderCommand(
                ::transformCardOrderResponse,
                action.orderData,
                false,
                null
            ),
            third = null
        )
    } else {
        // Package found: no command yet, the user picks in PackageChooser, and action.orderData
        // replaces whatever the design step held.
        Triple(
            first = OrderStep.PackageChooser(orderStep.cardType, action.orderData, cardMulticurrencyPackage),
            second = null,
            third = null
        )
    }
}

/**
 * Turns a create or confirm outcome into the next action for Process. An issuance request leads to
 * OrderConfirm, which sends a confirm command, so one order can loop through create then confirm.
 * A questionnaire opens the payment questionnaire. Any success state not listed falls to
 * Cancelled, which triggers the app update check. A Failure outcome becomes OrderFailure carrying
 * its error.
 */
fun transformCardOrderResponse(response: Outcome<CardOrderState>): Action =
    when (response) {
        is Outcome.Success -> {
            val state = response.value
            when (state) {
                is CardOrderState.IssuanceRequestState -> Action.OrderConfirm(state.issuanceRequestId)
                is CardOrderState.CardIssuedState -> Action.ToOrderSuccess(
                    state.issuanceRequestId,
                    state.cardId,
                    state.orderData
                )
                is CardOrderState.QuestionnaireState -> Action.StartQuestionnaireWithPayment(
                    state.questionnaireUrl,
                    state.issuanceRequestId
                )
                is CardOrderState.FailedState -> Action.OrderFailure(state.fail)
                else -> Action.Cancelled
            }
        }
        is Outcome.Failure -> Action.OrderFailure(response.error)
    }

/**
 * The flag is true only for a successful check; any failure of the check reports false.
 */
fun transformCheckAppUpdateResponse(response: Outcome<Unit>): Action =
    Action.FunctionalUnavailable(response is Outcome.Success)
