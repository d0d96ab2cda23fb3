/*
 * Decides the next bonuses view state from the current view state and an incoming
 * BonusesInfoState, which acts as the action. invoke picks a handler by view state, and each
 * handler picks a branch by action. Each branch hands f_2.c a next state plus calls to the
 * injected suspend lambdas or the profile loader. Nothing is held here beyond the four constructor
 * values.
 */
package ru.quasano.money.zalbeVel.bonuses.impl

import bonuses.BonusesInfoState
import bonuses.BonusesMessage
import bonuses.BonusesViewState
import profile.ProfileLoader
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * As a function type, an instance can be used wherever a (BonusesViewState, BonusesInfoState)
 * reducer is expected.
 */
class BonusesBusinessLogic(
    val showState: suspend (BonusesViewState) -> BonusesInfoState,
    val showEffect: suspend (BonusesMessage) -> Unit,
    val source: suspend () -> BonusesInfoState,
    val interactor: ProfileLoader,
) : (BonusesViewState, BonusesInfoState) -> f_2<BonusesViewState, BonusesInfoState> {
    /**
     * There is no else branch, so these four is-checks must cover every BonusesViewState.
     */
    override fun invoke(
        state: BonusesViewState,
        action: BonusesInfoState
    ): f_2<BonusesViewState, BonusesInfoState> = when (state) {
        is BonusesViewState.Error -> handleError(state, action)
        is BonusesViewState.Content -> handleContent(state, action)
        is BonusesViewState.Loading -> handleLoading(state, action)
        is BonusesViewState.Empty -> handleNotAvailable(state, action)
    }

    private fun handleContent(
        state: BonusesViewState.Content,
        action: BonusesInfoState
    ): f_2<BonusesViewState, BonusesInfoState> {
        return when (action) {
            is BonusesInfoState.LoadBonusesInfoError -> f_2.c.a(state) {
                i { showEffect(BonusesMessage.FailMessage(action.failure)) }
                f(source)
            }

            is BonusesInfoState.Loading -> f_2.c.a(BonusesViewState.Empty) {
                f { showState(c()) }
            }

            is BonusesInfoState.LoadBonusesInfoSuccess -> f_2.c.a(state.copy(bonuses = action.bonuses)) {
                f { showState(c()) }
            }

            is BonusesInfoState.Idle -> f_2.c.a(state) {
                // Idle keeps the content and calls the profile loader again.
                f { interactor.load() }
                f(source)
            }
        }
    }


    private fun handleLoading(
        state: BonusesViewState.Loading,
        action: BonusesInfoState
    ): f_2<BonusesViewState, BonusesInfoState> {
        // Error and success build the next state from the action's payload, as Error(failure) or
        // Content(bonuses), while Idle passes the Loading state on unchanged.
        return when (action) {
            is BonusesInfoState.Loading -> f_2.c.a(BonusesViewState.Empty) {
                f { showState(c()) }
            }

            is BonusesInfoState.LoadBonusesInfoError -> f_2.c.a(BonusesViewState.Error(action.failure)) {
                f { showState(c()) }
            }

            is BonusesInfoState.LoadBonusesInfoSuccess -> f_2.c.a(BonusesViewState.Content(action.bonuses)) {
                f { showState(c()) }
            }

            is BonusesInfoState.Idle -> f_2.c.b(state, source)
        }
    }

    private fun handleError(
        state: BonusesViewState.Error,
        action: BonusesInfoState
    ): f_2<BonusesViewState, BonusesInfoState> {
        // Only Idle starts a new load and moves to Loading. Any other action keeps the Error state
        // unchanged.
        return when (action) {
            is BonusesInfoState.Idle -> f_2.c.a(BonusesViewState.Loading) {
                f { interactor.load() }
                f { showState(c()) }
            }

            else -> f_2.c.b(state, source)
        }
    }

    private fun handleNotAvailable(
        state: BonusesViewState.Empty,
        action: BonusesInfoState
    ): f_2<BonusesViewState, BonusesInfoState> {
        // As in Error, only Idle leaves Empty.
        return when (action) {
            is BonusesInfoState.Idle -> f_2.c.a(BonusesViewState.Loading) {
                f {
                    interactor.load()
                }
                f { showState(c()) }
            }

            else -> f_2.c.b(state, source)
        }
    }
}
