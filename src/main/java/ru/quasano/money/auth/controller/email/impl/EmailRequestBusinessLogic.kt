/*
 * Reduces each state and event into an Out that keeps the given state and schedules follow-up
 * work. A click emits StartAuth and then reads the next event from source, while Finish emits
 * CloseScreenWithSuccess carrying its data.
 */
package ru.quasano.money.auth.controller.email.impl

import ru.quasano.money.auth.controller.email.EmailRequestEffect
import ru.quasano.money.auth.controller.email.EmailRequestEvent
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import app.injection.auth2.ViewState

class EmailRequestBusinessLogic(
    private val showState: suspend (ViewState) -> EmailRequestEvent,
    val showEffect: suspend (EmailRequestEffect) -> Unit,
    val source: suspend () -> EmailRequestEvent
) : (ViewState, EmailRequestEvent) -> Out<ViewState, EmailRequestEvent> {

    override operator fun invoke(
        state: ViewState,
        action: EmailRequestEvent
    ): Out<ViewState, EmailRequestEvent> {
        // As an expression, this when must cover every ViewState, so adding a state needs a branch
        // here.
        return when (state) {
            ViewState.Idle -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: ViewState,
        action: EmailRequestEvent
    ): Out<ViewState, EmailRequestEvent> {
        return when (action) {
            EmailRequestEvent.Click -> {
                Out(state) {
                    output { showEffect(EmailRequestEffect.StartAuth) }
                    // Passing source as input lets the next event, such as Finish, come from it.
                    input(source)
                }
            }
            is EmailRequestEvent.Finish -> {
                Out(state) {
                    output { showEffect(EmailRequestEffect.CloseScreenWithSuccess(action.data)) }
                }
            }
        }
    }
}
