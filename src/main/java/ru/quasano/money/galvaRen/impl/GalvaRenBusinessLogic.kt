/*
 * Works as a reducer for the unlinked-cards screen. It dispatches first on the current state and
 * then on the incoming update to pick the next state. That state is paired with a block of suspend
 * calls to showState, source or the interactor. Cancelled always moves to Loading, except from
 * Loading itself. SuccessUpdateContent and FailUpdate always end in Content or Error.
 */
package ru.quasano.money.galvaRen.impl

import app.cardupdate.UnlinkedCardsState
import app.cardupdate.UnlinkedCardsUpdate
import app.cardupdate.UnlinkedCardsEffect
import galvaren.GalvaRenInteractor
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * showState and source both yield an UnlinkedCardsUpdate. showEffect is private and none of the
 * code here calls it.
 */
class GalvaRenBusinessLogic(
    val showState: suspend (UnlinkedCardsState) -> UnlinkedCardsUpdate,
    private val showEffect: suspend (UnlinkedCardsEffect) -> Unit,
    val source: suspend () -> UnlinkedCardsUpdate,
    val interactor: GalvaRenInteractor
) : (UnlinkedCardsState, UnlinkedCardsUpdate) -> f_2<UnlinkedCardsState, UnlinkedCardsUpdate> {

    /**
     * Entry point of the function type. Callers pass the current state and an update and get back
     * the f_2 built by one of the four handlers.
     */
    override fun invoke(
        state: UnlinkedCardsState,
        action: UnlinkedCardsUpdate
    ): f_2<UnlinkedCardsState, UnlinkedCardsUpdate> {
        // Because this when is an expression with no else, the four branches must cover every
        // subtype of UnlinkedCardsState, so adding a state needs a handler here.
        return when (state) {
            is UnlinkedCardsState.Loading -> handleProgress(state, action)
            is UnlinkedCardsState.Empty -> handleEmpty(state, action)
            is UnlinkedCardsState.Content -> handleContent(state, action)
            is UnlinkedCardsState.Error -> handleError(state, action)
        }
    }

    private fun handleContent(
        state: UnlinkedCardsState.Content,
        action: UnlinkedCardsUpdate
    ): f_2<UnlinkedCardsState, UnlinkedCardsUpdate> {
        // Unlike the other handlers, this when has no else, so a new UnlinkedCardsUpdate subtype
        // will not compile until it gets a branch here.
        return when (action) {
            is UnlinkedCardsUpdate.Cancelled ->
                f_2.c.a(UnlinkedCardsState.Loading) {
                    f { showState(c()) }
                    f(interactor::loadCards)
                }

            is UnlinkedCardsUpdate.Idle ->
                f_2.c.a(UnlinkedCardsState.Empty) {
                    f { showState(c()) }
                }

            is UnlinkedCardsUpdate.SuccessUpdateContent ->
                f_2.c.a(state.copy(items = action.items)) {
                    f { showState(c()) }
                }

            is UnlinkedCardsUpdate.FailUpdate ->
                f_2.c.a(UnlinkedCardsState.Error(action.failure)) {
                    f { showState(c()) }
                }

            is UnlinkedCardsUpdate.AddUnlinkedCard -> f_2.c.a(state) {
                f(source)
                f { interactor.selectCard(state.items, action.id) }
            }
        }
    }

    /**
     * Handles updates while the list is Empty.
     */
    private fun handleEmpty(
        state: UnlinkedCardsState.Empty,
        action: UnlinkedCardsUpdate
    ): f_2<UnlinkedCardsState, UnlinkedCardsUpdate> {
        return when (action) {
            is UnlinkedCardsUpdate.Cancelled ->
                f_2.c.a(UnlinkedCardsState.Loading) {
                    f { showState(c()) }
                    f(interactor::loadCards)
                }

            is UnlinkedCardsUpdate.Idle ->
                f_2.c.a(state) {
                    f(source)
                }

            is UnlinkedCardsUpdate.SuccessUpdateContent ->
                f_2.c.a(UnlinkedCardsState.Content(action.items)) {
                    f { showState(c()) }
                }

            is UnlinkedCardsUpdate.FailUpdate ->
                f_2.c.a(UnlinkedCardsState.Error(action.failure)) {
                    f { showState(c()) }
                }

            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Handles updates while an Error is shown.
     */
    private fun handleError(
        state: UnlinkedCardsState.Error,
        action: UnlinkedCardsUpdate
    ): f_2<UnlinkedCardsState, UnlinkedCardsUpdate> {
        return when (action) {
            is UnlinkedCardsUpdate.Cancelled ->
                f_2.c.a(UnlinkedCardsState.Loading) {
                    f { showState(c()) }
                    f(interactor::loadCards)
                }

            is UnlinkedCardsUpdate.Idle ->
                f_2.c.a(UnlinkedCardsState.Empty) {
                    f { showState(c()) }
                }

            is UnlinkedCardsUpdate.SuccessUpdateContent ->
                f_2.c.a(UnlinkedCardsState.Content(action.items)) {
                    f { showState(c()) }
                }

            is UnlinkedCardsUpdate.FailUpdate ->
                f_2.c.a(state.copy(failure = action.failure)) {
                    f { showState(c()) }
                }

            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Handles updates while a Loading state is active.
     */
    private fun handleProgress(
        state: UnlinkedCardsState.Loading,
        action: UnlinkedCardsUpdate
    ): f_2<UnlinkedCardsState, UnlinkedCardsUpdate> {
        return when (action) {
            is UnlinkedCardsUpdate.Cancelled ->
                f_2.c.a(state) {
                    f(source)
                    f(interactor::loadCards)
                }

            is UnlinkedCardsUpdate.Idle ->
                f_2.c.a(UnlinkedCardsState.Empty) {
                    f { showState(c()) }
                }

            is UnlinkedCardsUpdate.SuccessUpdateContent ->
                f_2.c.a(UnlinkedCardsState.Content(action.items)) {
                    f { showState(c()) }
                }

            is UnlinkedCardsUpdate.FailUpdate ->
                f_2.c.a(UnlinkedCardsState.Error(action.failure)) {
                    f { showState(c()) }
                }

            else -> f_2.c.b(state, source)
        }
    }
}
