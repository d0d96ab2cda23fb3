/*
 * Reducer logic for the confirmation-help screen: given the current state and an action, it
 * returns a Reducer describing what runs next. In ContentState, a ShowContentAction emits
 * OpenHelpEffect through showEffect, then takes its next action from source.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpAction
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpEffect
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpState
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpState.ContentState

class ConfirmationHelpBusinessLogic(
    private val showState: suspend (ConfirmationHelpState) -> ConfirmationHelpAction,
    private val showEffect: suspend (ConfirmationHelpEffect) -> Unit,
    private val source: suspend () -> ConfirmationHelpAction
) : (ConfirmationHelpState, ConfirmationHelpAction) -> Reducer<ConfirmationHelpState, ConfirmationHelpAction> {

    override fun invoke(
        state: ConfirmationHelpState,
        action: ConfirmationHelpAction
    ): Reducer<ConfirmationHelpState, ConfirmationHelpAction> {
        // The when is exhaustive over the sealed state type, so adding a state type forces a new
        // branch here.
        return when (state) {
            is ContentState -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: ContentState,
        action: ConfirmationHelpAction
    ): Reducer<ConfirmationHelpState, ConfirmationHelpAction> {
        return when (action) {
            is ConfirmationHelpAction.ShowContentAction -> {
                // The state is kept unchanged; output runs first to request opening help, then
                // input(source) takes the next action.
                Reducer(state) {
                    output {
                        showEffect(ConfirmationHelpEffect.OpenHelpEffect)
                    }
                    input(source)
                }
            }
        }
    }
}
