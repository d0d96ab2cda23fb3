/*
 * Picks the next state and follow-up work for each state and action pair. invoke dispatches on the
 * state's type. Each handler returns an Out with the new state and blocks that show it, emit a
 * result or call the trip service. Unmatched pairs keep the current state through Out.skip with
 * the action source.
 */
package ru.quasano.money.cards.vacations.create.impl

import ru.quasano.money.cards.vacations.create.CreateVacationAction
import ru.quasano.money.cards.vacations.create.CreateVacationResult
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import app.vacations.trip.TripCreationService
import vacations.di.CreateVacationState

private typealias VacationBusinessLogic = (CreateVacationState, CreateVacationAction) -> Out<CreateVacationState, CreateVacationAction>

class CreateVacationBusinessLogic(
    val showState: suspend (CreateVacationState) -> CreateVacationAction,
    val showEffect: suspend (CreateVacationResult) -> Unit,
    private val source: suspend () -> CreateVacationAction,
    val interactor: TripCreationService
) : VacationBusinessLogic {
    override fun invoke(
        state: CreateVacationState,
        action: CreateVacationAction
    ): Out<CreateVacationState, CreateVacationAction> {
        // An expression with no else, so a new CreateVacationState subtype won't compile until it
        // gets a branch; Loading ignores every action.
        return when (state) {
            is CreateVacationState.Content -> handleLoading(state, action)
            is CreateVacationState.Failure -> handleVacationNotCreated(state, action)
            is CreateVacationState.Loading -> Out.skip(state, source)
        }
    }

    // Content: Load or Created go to Loading, Failed and Submit go to Failure with an effect, and
    // any other action keeps Content.
    private fun handleLoading(
        state: CreateVacationState.Content,
        action: CreateVacationAction
    ): Out<CreateVacationState, CreateVacationAction> {
        return when (action) {
            is CreateVacationAction.Load, is CreateVacationAction.Created -> Out(CreateVacationState.Loading(state.cardId)) {
                // this.state is the block receiver's state, not this method's parameter.
                input { showState(this.state) }
            }

            is CreateVacationAction.Failed -> Out(CreateVacationState.Failure(state.cardId)) {
                input { showState(this.state) }
                output { showEffect(CreateVacationResult.Fail(action.failure)) }
            }

            is CreateVacationAction.Submit -> {
                Out(CreateVacationState.Failure(state.cardId)) {
                    input { showState(this.state) }
                    // The card id here comes from the Submit action, not from the current state.
                    output { showEffect(CreateVacationResult.VacationNotCreated(action.cardId)) }
                }
            }

            else -> Out.skip(state, source)
        }
    }

    // Failure: only Retry leaves it.
    private fun handleVacationNotCreated(
        state: CreateVacationState.Failure,
        action: CreateVacationAction
    ): Out<CreateVacationState, CreateVacationAction> {
        return when (action) {
            is CreateVacationAction.Retry -> {
                Out(CreateVacationState.Content(state.cardId)) {
                    input { showState(this.state) }
                    // Bare state is the method parameter, which shadows the receiver's member, so
                    // createTrip gets the Failure state's card id and Retry's params.
                    input {
                        interactor.createTrip(
                            state.cardId,
                            action.params
                        )
                    }
                }
            }

            else -> Out.skip(state, source)
        }
    }
}
