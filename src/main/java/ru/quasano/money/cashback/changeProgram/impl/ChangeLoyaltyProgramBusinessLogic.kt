/*
 * Drives the loyalty-program change flow: each call takes the current LoyaltyState and an incoming
 * LoyaltyAction and returns the next state, an optional Command and an optional LoyaltyEffect. The
 * path runs from Error plus Retry to Loading with a load command, from Loading to Content or Error
 * on the list result, and from Content plus EnableProgram to Updating with a change command.
 * Updating then returns to Content on JoinLoyalty or Failure. The class has no fields, so all
 * state travels in the arguments.
 */
package ru.quasano.money.cashback.changeProgram.impl

import loyaltychange.LoyaltyAction
import loyaltychange.LoyaltyEffect
import loyaltychange.LoyaltyState
import loyalty2.mapListResponse
import loyalty2.mapPairResponse
import loyalty2.mapStringResponse
import cashback.command.ChangeLoyaltyProgramsCommand
import cashback.command.GetLoyaltyProgramWithCurrentProgramCommand
import cashback.command.LoadLoyaltyProgramsCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

class ChangeLoyaltyProgramBusinessLogic {

    fun processState(
        state: LoyaltyState,
        action: LoyaltyAction
    ) : Triple<LoyaltyState, Command<*, LoyaltyAction>?, LoyaltyEffect?> {
        // The when covers the four LoyaltyState subtypes with no else branch, so a new subtype
        // will not compile until it is handled here.
        return when(state) {
            is LoyaltyState.Loading -> {
                processStateLoadingAction(
                    state = state,
                    action = action
                )
            }
            is LoyaltyState.Updating -> {
                // Updating, entered from Content on EnableProgram, is handled by
                // processStateReadyAction.
                processStateReadyAction(
                    state = state,
                    action = action
                )
            }
            is LoyaltyState.Content -> {
                processStateContentAction(
                    state = state,
                    action = action
                )
            }
            is LoyaltyState.Error -> {
                processStateErrorAction(
                    state = state,
                    action = action
                )
            }
        }
    }

    private fun processStateLoadingAction(
        state: LoyaltyState.Loading,
        action: LoyaltyAction
    ): Triple<LoyaltyState, Command<*, LoyaltyAction>?, LoyaltyEffect?> {
        // Only the load outcome (Failure or LoyaltyList) leaves Loading. Info and open requests
        // are served while keeping Loading, and any other action, such as Retry or EnableProgram,
        // is ignored.
        return when(action) {
            is LoyaltyAction.Failure -> {
                i_2.a(
                    LoyaltyState.Error(action.failure)
                )
            }
            is LoyaltyAction.LoyaltyList -> {
                i_2.a(
                    LoyaltyState.Content(action.programs, action.hasCurrentLoyaltyProgram)
                )
            }
            is LoyaltyAction.LoyaltyInfo -> {
                i_2.b(
                    state,
                    LoyaltyEffect.OpenDialog(action.program)
                )
            }
            is LoyaltyAction.OpenProgram -> {
                // OpenProgram requests the program of action.type together with the current one,
                // and mapPairResponse maps that reply to a LoyaltyAction.
                i_2.c(
                    state,
                    GetLoyaltyProgramWithCurrentProgramCommand(
                        action.type,
                        ::mapPairResponse
                    )
                )
            }
            else -> {
                i_2.a(state)
            }
        }
    }

    private fun processStateReadyAction(
        state: LoyaltyState.Updating,
        action: LoyaltyAction
    ): Triple<LoyaltyState, Command<*, LoyaltyAction>?, LoyaltyEffect?> {
        // Both JoinLoyalty and Failure restore Content with the carried data and hasProgram,
        // differing only in the effect they emit.
        return when(action) {
            is LoyaltyAction.JoinLoyalty -> {
                i_2.b(
                    LoyaltyState.Content(state.data, state.hasProgram),
                    LoyaltyEffect.Finished
                )
            }
            is LoyaltyAction.LoyaltyInfo -> {
                i_2.b(
                    state,
                    LoyaltyEffect.OpenDialog(action.program)
                )
            }
            is LoyaltyAction.Failure -> {
                i_2.b(
                    LoyaltyState.Content(state.data, state.hasProgram),
                    LoyaltyEffect.ShowError(action.failure)
                )
            }
            else -> {
                i_2.a(state)
            }
        }
    }

    private fun processStateContentAction(
        state: LoyaltyState.Content,
        action: LoyaltyAction
    ): Triple<LoyaltyState, Command<*, LoyaltyAction>?, LoyaltyEffect?> {
        return when(action) {
            is LoyaltyAction.LoyaltyInfo -> {
                i_2.b(
                    state,
                    LoyaltyEffect.OpenDialog(action.program)
                )
            }
            is LoyaltyAction.EnableProgram -> {
                // The list and hasProgram are carried into Updating so Content can be rebuilt
                // whatever the change outcome. hasProgram is also passed to the change command.
                i_2.c(
                     LoyaltyState.Updating(state.data, state.hasProgram),
                    ChangeLoyaltyProgramsCommand(action.type, state.hasProgram, ::mapStringResponse)
                )
            }
            is LoyaltyAction.OpenProgram -> {
                i_2.c(
                    state,
                    GetLoyaltyProgramWithCurrentProgramCommand(
                        action.type,
                        ::mapPairResponse
                    )
                )
            }
            else -> {
                // Late load results such as Failure or LoyaltyList are ignored here.
                i_2.a(state)
            }
        }
    }

    private fun processStateErrorAction(
        state: LoyaltyState.Error,
        action: LoyaltyAction
    ): Triple<LoyaltyState, Command<*, LoyaltyAction>?, LoyaltyEffect?> {
        return when(action) {
            is LoyaltyAction.Retry -> {
                // Retry is the only way out of Error, and it restarts loading from scratch.
                i_2.c(
                    LoyaltyState.Loading,
                    LoadLoyaltyProgramsCommand(::mapListResponse)
                )
            }
            else -> {
                i_2.a(state)
            }
        }
    }
}
