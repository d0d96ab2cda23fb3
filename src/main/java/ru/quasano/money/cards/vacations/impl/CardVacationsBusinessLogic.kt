/*
 * Maps the card-vacations screen's current CardVacationsState and an incoming VacationState to an
 * f_2 result. invoke picks a handler by the current state's subtype, and that handler picks a
 * branch by the action. Each matched branch builds the next CardVacationsState and attaches blocks
 * that call showState, showEffect or the VacationsService load and delete requests. Any action a
 * handler does not match returns the same state object together with source. The class holds no
 * mutable fields, so every call depends only on its two arguments and the constructor callbacks.
 */
package ru.quasano.money.cards.vacations.impl

import app.cards.vacations.VacationsService
import ru.quasano.money.cards.vacations.CardVacationsState
import ru.quasano.money.cards.vacations.VacationDeleteResult
import ru.quasano.money.cards.vacations.VacationState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * showState receives the newly built state, showEffect receives delete outcomes, source is a
 * suspend producer of VacationState, and interactor runs the load and delete requests.
 */
internal class CardVacationsBusinessLogic(
    val showState: suspend (state: CardVacationsState) -> VacationState,
    val showEffect: suspend (effect: VacationDeleteResult) -> Unit,
    val source: suspend () -> VacationState,
    val interactor: VacationsService
) : (CardVacationsState, VacationState) -> f_2<CardVacationsState, VacationState> {

    /**
     * This when has no else branch, so it must cover every CardVacationsState subtype, and a new
     * subtype needs a handler here before the code compiles.
     */
    override fun invoke(
        state: CardVacationsState,
        action: VacationState
    ): f_2<CardVacationsState, VacationState> =
        when (state) {
            is CardVacationsState.Loading -> handleLoading(state, action)
            is CardVacationsState.Content -> handleContent(state, action)
            is CardVacationsState.Empty -> handleEmpty(state, action)
            is CardVacationsState.ProgressWithContent -> handleProgressWithContent(state, action)
        }

    /**
     * This state keeps the list that was on screen while a delete or reload is pending, and the
     * branches below decide what replaces it.
     */
    private fun handleProgressWithContent(
        state: CardVacationsState.ProgressWithContent,
        action: VacationState
    ): f_2<CardVacationsState, VacationState> {
        return when (action) {
            is VacationState.VacationsList -> f_2.c.a(CardVacationsState.Content(state.cardId, action.vacations)) {
                f { showState(c()) }
            }

            is VacationState.Deleted -> f_2.c.a(CardVacationsState.Empty(state.cardId)) {
                f { showState(c()) }
                i { showEffect(VacationDeleteResult.Success) }
            }

            is VacationState.Idle -> f_2.c.a(CardVacationsState.Empty(state.cardId)) {
                f { showState(c()) }
            }

            is VacationState.SuccessDeleteVacationList -> f_2.c.a(CardVacationsState.Content(state.cardId, action.vacations)) {
                f { showState(c()) }
                i { showEffect(VacationDeleteResult.Success) }
            }

            is VacationState.Fail -> f_2.c.a(CardVacationsState.Content(state.cardId, state.vacations)) {
                f { showState(c()) }
                i { showEffect(VacationDeleteResult.Fail(action.failure)) }
            }

            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Both handled actions move to ProgressWithContent with the current list, so it stays
     * available while the request runs.
     */
    private fun handleContent(state: CardVacationsState.Content, action: VacationState): f_2<CardVacationsState, VacationState> {
        return when (action) {
            is VacationState.DeleteVacation -> {
                f_2.c.a(CardVacationsState.ProgressWithContent(state.cardId, state.vacations)) {
                    f { showState(c()) }
                    f {
                        // The current list is passed along with the two ids.
                        interactor.deleteVacation(
                            cardId = state.cardId,
                            vacationId = action.vacationId,
                            vacations = state.vacations
                        )
                    }
                }
            }

            is VacationState.Empty -> {
                f_2.c.a(CardVacationsState.ProgressWithContent(state.cardId, state.vacations)) {
                    f { showState(c()) }
                    f { interactor.loadVacations(state.cardId) }
                }
            }

            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Only an Empty action has an effect here: it moves to Loading and starts loading the card's
     * vacations.
     */
    private fun handleEmpty(state: CardVacationsState.Empty, action: VacationState): f_2<CardVacationsState, VacationState> {
        return when (action) {
            is VacationState.Empty -> f_2.c.a(CardVacationsState.Loading(state.cardId)) {
                f {
                    showState(c())
                }
                f { interactor.loadVacations(state.cardId) }
            }

            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Loading holds only the card id, so each branch that leaves it must take the list or the
     * failure from the action.
     */
    private fun handleLoading(state: CardVacationsState.Loading, action: VacationState): f_2<CardVacationsState, VacationState> {
        return when (action) {
            // stays in loading: keeps listening to the source while the vacations are requested
            is VacationState.Empty -> f_2.c.a(state) {
                // This branch has no showState call, because the state object is returned as it
                // was.
                f(source)
                f {
                    interactor.loadVacations(state.cardId)
                }
            }

            is VacationState.Idle -> f_2.c.a(CardVacationsState.Empty(state.cardId)) {
                f { showState(c()) }
            }

            is VacationState.VacationsList -> f_2.c.a(CardVacationsState.Content(state.cardId, action.vacations)) {
                f { showState(c()) }
            }

            is VacationState.Fail -> f_2.c.a(CardVacationsState.Empty(state.cardId)) {
                f { showState(c()) }
                i {
                    showEffect(VacationDeleteResult.Fail(action.failure))
                }
            }

            else -> f_2.c.b(state, source)
        }
    }
}
