/*
 * Turns the current state and each action into the next step: the state to keep, blocks given to
 * input that yield the next action, and blocks given to output for effects. Content and Loading
 * both carry the email, so every result rebuilds Content from whichever state is current through
 * email().
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the email entry screen.
 *
 * Every typed email is checked and shown with the result. Sending or confirming the email shows
 * [EmailEnter.State.Loading] until the result, which brings the content back and opens the next step or shows the
 * failure. An expired process is started over.
 */
class EmailEnterBusinessLogic(
    val showState: suspend (EmailEnter.State) -> EmailEnter.Action,
    val showEffect: suspend (EmailEnter.Effect) -> Unit,
    val source: suspend () -> EmailEnter.Action,
    val interactor: EmailEnterInteractor,
) : (EmailEnter.State, EmailEnter.Action) -> Reducer<EmailEnter.State, EmailEnter.Action> {

    override fun invoke(
        state: EmailEnter.State,
        action: EmailEnter.Action,
    ): Reducer<EmailEnter.State, EmailEnter.Action> {
        // Inside a step block this is the block's receiver, so the reducer is kept as logic for
        // the calls made there.
        val logic = this
        return when (action) {
            is EmailEnter.Action.ChangeEmail -> step(state) {
                // The state is kept; the validation answers with an action, while source is also
                // given to input.
                input { ValidateEmailAction(logic, action)() }
                input(source)
            }

            is EmailEnter.Action.EmailValidated -> step(EmailEnter.State.Content(action.email, action.isValid)) {
                // Becomes Content with the checked email whatever the state was, Loading included.
                input { ShowContentState(logic, this)() }
            }

            // Only an email on the screen is sent; while one is being sent the action is dropped
            is EmailEnter.Action.SendEmail -> when (state) {
                is EmailEnter.State.Content -> step(EmailEnter.State.Loading(state.email)) {
                    input { ShowLoadingState(logic, this)() }
                    // Gets the Content state from before Loading; both carry the same email.
                    input { SendEmailAction(logic, action, state)() }
                }

                is EmailEnter.State.Loading -> step(state) { input(source) }
            }

            is EmailEnter.Action.ConfirmEmail -> when (state) {
                is EmailEnter.State.Content -> step(EmailEnter.State.Loading(state.email)) {
                    input { ShowLoadingStateRetry(logic, this)() }
                    input { ConfirmEmailAction(logic, action)() }
                }

                is EmailEnter.State.Loading -> step(state) { input(source) }
            }

            is EmailEnter.Action.SendEmailSuccess -> step(EmailEnter.State.Content(state.email(), true)) {
                // The step keeps the email of the current state and sets isValid to true, e.g.
                // Loading("x") gives Content("x", true).
                output { ShowNextStepEffect(logic, action)() }
                input { ShowContentStateCopy(logic, this)() }
            }

            is EmailEnter.Action.SendEmailRegistrationSuccess ->
                step(EmailEnter.State.Content(state.email(), true)) {
                    output { EmailRegistrationSuccessNavigation(logic, action)() }
                    input { RenderContentState(logic, this)() }
                }

            is EmailEnter.Action.ConfirmEmailSuccess -> step(EmailEnter.State.Content(state.email(), true)) {
                output { ConfirmEmailSuccessNavigation(logic, action)() }
                input { RenderContentStateOnResume(logic, this)() }
            }

            is EmailEnter.Action.ShowFailure -> step(EmailEnter.State.Content(state.email(), true)) {
                // A failure also brings back Content with isValid true, so the email stays to be
                // sent again.
                output { ShowFailureNavigation(logic, action)() }
                input { ShowContentStateRetry(logic, this)() }
            }

            is EmailEnter.Action.CheckExpiration -> step(state) {
                // The state is kept; both the check's answer and the next action of the view come
                // in through input.
                input { CheckExpirationAction(logic, action)() }
                input(source)
            }

            is EmailEnter.Action.ProcessExpired -> step(state) {
                // Only the effect is given here, with no input, and the state is kept.
                output { ShowResetProcessEffect(logic)() }
            }

            is EmailEnter.Action.ProcessActive -> step(state) {}
        }
    }

    /**
     * Each State subclass needs a branch here for this when to compile.
     */
    private fun EmailEnter.State.email(): String = when (this) {
        is EmailEnter.State.Content -> email
        is EmailEnter.State.Loading -> email
    }

    private fun <S : EmailEnter.State> step(
        state: S,
        block: f_2.a_2<S, EmailEnter.Action>.() -> Unit,
    ): Reducer<EmailEnter.State, EmailEnter.Action> = f_2(state, block)
}
