package ru.quasano.money.cashback.changeProgram.impl

import changeprogram.ChangeLoyaltyProgramAction
import changeprogram.ChangeLoyaltyProgramEffect
import changeprogram.ChangeLoyaltyProgramState
import cashback.command.ChangeLoyaltyProgramsCommand
import cashback.command.GetLoyaltyProgramWithCurrentProgramCommand
import cashback.command.LoadLoyaltyProgramsCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2
import transformers.transformChangeLoyaltyProgram
import transformers.transformLoyaltyProgramByType
import transformers.transformLoyaltyPrograms

internal class ChangeLoyaltyProgramBusinessLogic {

    /**
     * Dispatches on the current state's class, then on the action. Each branch returns a triple of
     * next state, optional command and optional effect.
     */
    fun processState(
        state: ChangeLoyaltyProgramState,
        action: ChangeLoyaltyProgramAction
    ) : Triple<ChangeLoyaltyProgramState, Command<*, ChangeLoyaltyProgramAction>?, ChangeLoyaltyProgramEffect?> {
        return when(state) {
            is ChangeLoyaltyProgramState.RequestState -> {
                processStateLoadingAction(
                    state = state,
                    action = action
                )
            }
            is ChangeLoyaltyProgramState.SuccessState -> {
                processStateReadyAction(
                    state = state,
                    action = action
                )
            }
            is ChangeLoyaltyProgramState.ConfirmationState -> {
                processStateContentAction(
                    state = state,
                    action = action
                )
            }
            is ChangeLoyaltyProgramState.ConfirmationProgressState -> {
                processStateErrorAction(
                    state = state,
                    action = action
                )
            }
        }
    }

    private fun processStateLoadingAction(
        state: ChangeLoyaltyProgramState.RequestState,
        action: ChangeLoyaltyProgramAction
    ): Triple<ChangeLoyaltyProgramState, Command<*, ChangeLoyaltyProgramAction>?, ChangeLoyaltyProgramEffect?> {
        return when(action) {
            is ChangeLoyaltyProgramAction.ContentLoaded -> {
                // ContentLoaded from RequestState goes straight to ConfirmationProgressState
                // holding the loaded content. No command or effect is built here.
                i_2.a(
                    ChangeLoyaltyProgramState.ConfirmationProgressState(action.content)
                )
            }
            is ChangeLoyaltyProgramAction.NonIdentified -> {
                i_2.a(
                    ChangeLoyaltyProgramState.ConfirmationState(action.current, action.programs)
                )
            }
            is ChangeLoyaltyProgramAction.ConfirmClicked -> {
                // ConfirmClicked never changes the state in any branch. It only raises a Confirm
                // effect carrying the clicked value.
                i_2.b(
                    state,
                    ChangeLoyaltyProgramEffect.Confirm(action.value)
                )
            }
            is ChangeLoyaltyProgramAction.ExchangeContent -> {
                // ExchangeContent keeps the state and builds a command that pairs the response
                // with transformLoyaltyProgramByType. ConfirmationState handles it the same way.
                i_2.c(
                    state,
                    GetLoyaltyProgramWithCurrentProgramCommand(
                        action.response,
                        ::transformLoyaltyProgramByType
                    )
                )
            }
            else -> {
                // Any action not listed is passed to i_2.a with the unchanged state. No command or
                // effect is built for it.
                i_2.a(state)
            }
        }
    }

    private fun processStateReadyAction(
        state: ChangeLoyaltyProgramState.SuccessState,
        action: ChangeLoyaltyProgramAction
    ): Triple<ChangeLoyaltyProgramState, Command<*, ChangeLoyaltyProgramAction>?, ChangeLoyaltyProgramEffect?> {
        return when(action) {
            is ChangeLoyaltyProgramAction.AnswerSelected -> {
                // AnswerSelected rebuilds ConfirmationState from the current program and list
                // already held in SuccessState. Nothing is taken from the action.
                i_2.b(
                    ChangeLoyaltyProgramState.ConfirmationState(state.current, state.programs),
                    ChangeLoyaltyProgramEffect.AnswerSelected
                )
            }
            is ChangeLoyaltyProgramAction.ConfirmClicked -> {
                i_2.b(
                    state,
                    ChangeLoyaltyProgramEffect.Confirm(action.value)
                )
            }
            is ChangeLoyaltyProgramAction.ContentLoaded -> {
                // From SuccessState, ContentLoaded returns to ConfirmationState and passes the
                // content on in a Content effect instead of storing it in the state.
                i_2.b(
                    ChangeLoyaltyProgramState.ConfirmationState(state.current, state.programs),
                    ChangeLoyaltyProgramEffect.Content(action.content)
                )
            }
            else -> {
                i_2.a(state)
            }
        }
    }

    private fun processStateContentAction(
        state: ChangeLoyaltyProgramState.ConfirmationState,
        action: ChangeLoyaltyProgramAction
    ): Triple<ChangeLoyaltyProgramState, Command<*, ChangeLoyaltyProgramAction>?, ChangeLoyaltyProgramEffect?> {
        return when(action) {
            is ChangeLoyaltyProgramAction.ConfirmClicked -> {
                i_2.b(
                    state,
                    ChangeLoyaltyProgramEffect.Confirm(action.value)
                )
            }
            is ChangeLoyaltyProgramAction.Failed -> {
                // A Failed action moves to SuccessState with the same current program and list,
                // and builds ChangeLoyaltyProgramsCommand from the failure's response and the
                // programs held in this state.
                i_2.c(
                     ChangeLoyaltyProgramState.SuccessState(state.current, state.programs),
                    ChangeLoyaltyProgramsCommand(action.response, state.programs, ::transformChangeLoyaltyProgram)
                )
            }
            is ChangeLoyaltyProgramAction.ExchangeContent -> {
                i_2.c(
                    state,
                    GetLoyaltyProgramWithCurrentProgramCommand(
                        action.response,
                        ::transformLoyaltyProgramByType
                    )
                )
            }
            else -> {
                i_2.a(state)
            }
        }
    }

    private fun processStateErrorAction(
        state: ChangeLoyaltyProgramState.ConfirmationProgressState,
        action: ChangeLoyaltyProgramAction
    ): Triple<ChangeLoyaltyProgramState, Command<*, ChangeLoyaltyProgramAction>?, ChangeLoyaltyProgramEffect?> {
        return when(action) {
            is ChangeLoyaltyProgramAction.Retry -> {
                // Retry is the only action handled from ConfirmationProgressState. It goes back to
                // RequestState and builds a fresh LoadLoyaltyProgramsCommand, so nothing from the
                // failed content is carried over.
                i_2.c(
                    ChangeLoyaltyProgramState.RequestState,
                    LoadLoyaltyProgramsCommand(::transformLoyaltyPrograms)
                )
            }
            else -> {
                i_2.a(state)
            }
        }
    }
}
