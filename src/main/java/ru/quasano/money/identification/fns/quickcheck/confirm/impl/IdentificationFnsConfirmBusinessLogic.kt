/*
 * Turns an identification confirmation screen's current State and incoming Action into an f_2
 * holding the state to keep and the work to run next, built from three injected suspend callbacks.
 * showState renders a state and returns the next Action, showEffect emits one-off effects, and
 * source returns an Action. invoke first picks a handler by state kind, and each handler then
 * branches on the action.
 */
package ru.quasano.money.identification.fns.quickcheck.confirm.impl

import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.Action
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.Effect
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.State
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Логика для работы проверки идентификации через ФНС
 */
class IdentificationFnsConfirmBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
) : (State, Action) -> f_2<State, Action> {

    override fun invoke(
        state: State,
        action: Action,
    ): f_2<State, Action> {
        // Dispatch is exhaustive over the three State kinds, so adding a kind fails
        // compilation until it is routed here. Progress goes to handleError.
        return when (state) {
            is State.Empty -> handleEmpty(state, action)
            is State.Content -> handleContent(state, action)
            is State.Progress -> handleError(state, action)
        }
    }

    /**
     * In Content, Loading and Hidden keep the state as is and emit Opened or Closed respectively
     * before source is handed to f. Any other action, including a repeated ShowContent, goes to
     * the b branch, so the shown data is never replaced.
     */
    private fun handleContent(
        state: State.Content,
        action: Action,
    ): f_2<State, Action> {
        return when (action) {
            is Action.Loading -> {
                f_2.c.a(state) {
                    i { showEffect(Effect.Opened) }
                    f(source)
                }
            }
            is Action.Hidden -> {
                f_2.c.a(state) {
                    i { showEffect(Effect.Closed) }
                    f(source)
                }
            }
            else -> {
                f_2.c.b(state, source)
            }
        }
    }

    /**
     * Only ShowContent leaves Empty. Any other action, Loading included, keeps Empty and passes
     * source through the b branch without emitting an effect.
     */
    private fun handleEmpty(
        state: State.Empty,
        action: Action,
    ): f_2<State, Action> {
        return when (action) {
            is Action.ShowContent -> {
                // All four fields are copied straight from the action. For example,
                // arePersonalDataHaveMistake = true on the action yields a Content flagged the
                // same way.
                f_2.c.a(
                    State.Content(
                        titleText = action.titleText,
                        informerMessage = action.informerMessage,
                        personalDataList = action.personalDataList,
                        arePersonalDataHaveMistake = action.arePersonalDataHaveMistake
                    )
                ) {
                    // shows the builder's new content state
                    f {
                        // No effect is emitted on this path; the Action returned by showState is
                        // the value of this block.
                        showState(c())
                    }
                }
            }
            else -> {
                f_2.c.b(state, source)
            }
        }
    }

    /**
     * Progress repeats Content's Loading branch but has no Hidden branch, so Hidden here falls
     * through to the b branch and Effect.Closed is never emitted.
     */
    private fun handleError(
        state: State.Progress,
        action: Action,
    ): f_2<State, Action> {
        return when (action) {
            is Action.Loading -> {
                f_2.c.a(state) {
                    i { showEffect(Effect.Opened) }
                    f(source)
                }
            }
            else -> {
                f_2.c.b(state, source)
            }
        }
    }
}
