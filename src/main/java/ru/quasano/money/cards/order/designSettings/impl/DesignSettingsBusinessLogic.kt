package ru.quasano.money.cards.order.designSettings.impl

import app.cards.designsettings.VariantKey
import ru.quasano.money.cards.order.designSettings.command.DesignSettingsCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2
import contract.DesignSettingsAction
import contract.DesignSettingsEffect
import contract.DesignSettingsState

internal class DesignSettingsBusinessLogic {

    fun invoke(
        state: DesignSettingsState,
        action: DesignSettingsAction
    ): Triple<DesignSettingsState, Command<*, DesignSettingsAction>?, DesignSettingsEffect?> {
        // The when has no else branch, so adding a DesignSettingsState subtype fails to compile
        // until it is handled here.
        return when (state) {
            is DesignSettingsState.ConfirmationState -> processLoadedState(state, action)
            is DesignSettingsState.RequestState -> processProgressState(state, action)
            is DesignSettingsState.ConfirmationProgressState -> processErrorState(state, action)
        }
    }

    private fun processLoadedState(
        state: DesignSettingsState.ConfirmationState,
        action: DesignSettingsAction
    ): Triple<DesignSettingsState, Command<*, DesignSettingsAction>?, DesignSettingsEffect?> {
        return when (action) {
            is DesignSettingsAction.ExchangeContent -> {
                // first throws NoSuchElementException if no selected variant has the action's
                // category id.
                val variant = state.content.selectedVariants.first { it.categoryId == action.categoryId }
                i_2.a(state.copy(content = state.content.copy(currentVariant = variant)))
            }
            is DesignSettingsAction.NonIdentified -> {
                val currentVariant = state.content.currentVariant
                val newDesignVariant = selectDesignVariant(action.variant, currentVariant, state.content.categories)
                // Swaps the current variant for the new one in the selection; minus drops every
                // element equal to currentVariant, and plus appends the new one at the end, so
                // list order can change.
                val newSelectedVariants = state.content.selectedVariants.asSequence()
                    .minus(currentVariant)
                    .plus(newDesignVariant)
                    .toList()
                i_2.a(
                    state.copy(
                        content = state.content.copy(
                            selectedVariants = newSelectedVariants,
                            currentVariant = newDesignVariant
                        )
                    )
                )
            }
            is DesignSettingsAction.AnswerSelected -> {
                val currentVariant = state.content.currentVariant
                val paymentSystem = action.variant.paymentSystem
                val variantKey = VariantKey(currentVariant.option.designVariants.designCode, paymentSystem)
                // keeps the current variant when its category has no variant for this key
                val newDesignVariant = state.content.categories
                    .firstOrNull { it.categoryId == currentVariant.categoryId }
                    ?.availableVariants
                    ?.get(variantKey)
                    ?: currentVariant
                // Same swap as above; if no variant matched the key, currentVariant is removed and
                // re-added, moving it to the end.
                val newSelectedVariants = state.content.selectedVariants.asSequence()
                    .minus(currentVariant)
                    .plus(newDesignVariant)
                    .toList()
                i_2.a(
                    state.copy(
                        content = state.content.copy(
                            selectedVariants = newSelectedVariants,
                            currentVariant = newDesignVariant
                        )
                    )
                )
            }
            else -> i_2.a(state)
        }
    }

    /**
     * In ConfirmationProgressState, both ConfirmClicked and Failed go back to RequestState and
     * reload card options for the action's card type, without preset parameters.
     */
    private fun processErrorState(
        state: DesignSettingsState.ConfirmationProgressState,
        action: DesignSettingsAction
    ): Triple<DesignSettingsState, Command<*, DesignSettingsAction>?, DesignSettingsEffect?> {
        return when (action) {
            is DesignSettingsAction.ConfirmClicked -> i_2.c(
                DesignSettingsState.RequestState,
                DesignSettingsCommand.LoadCardOptions(action.cardType, map = ::transformLoadCardOptions)
            )
            is DesignSettingsAction.Failed -> i_2.c(
                DesignSettingsState.RequestState,
                DesignSettingsCommand.LoadCardOptions(action.cardType, map = ::transformLoadCardOptions)
            )
            else -> i_2.a(state)
        }
    }

    /**
     * Handles RequestState, the state in which card options are being loaded.
     */
    private fun processProgressState(
        state: DesignSettingsState.RequestState,
        action: DesignSettingsAction
    ): Triple<DesignSettingsState, Command<*, DesignSettingsAction>?, DesignSettingsEffect?> {
        return when (action) {
            is DesignSettingsAction.Failed -> i_2.c(
                state,
                DesignSettingsCommand.LoadCardOptions(action.cardType, map = ::transformLoadCardOptions)
            )
            is DesignSettingsAction.Content2 -> buildContentWithPresets(
                action,
                DesignSettingsState.ConfirmationState(action.content)
            )
            is DesignSettingsAction.LoadingFailed -> i_2.a(
                DesignSettingsState.ConfirmationProgressState(action.failure)
            )
            else -> i_2.a(state)
        }
    }
}
