package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the email confirmation screen.
 *
 * A full code is checked at once; a shorter one only moves the typed code on. A wrong code shows [EmailConfirm.State.Invalid],
 * a failure goes out as an effect and leaves the code to be typed again. The actions of the view render their state and
 * wait for the next action; the results of the interactor render a new state only when the state changes.
 */
class EmailConfirmBusinessLogic(
    val showState: suspend (EmailConfirm.State) -> EmailConfirm.Action,
    val showEffect: suspend (EmailConfirm.Effect) -> Unit,
    val source: suspend () -> EmailConfirm.Action,
    val interactor: EmailConfirmInteractor,
) : (EmailConfirm.State, EmailConfirm.Action) -> Reducer<EmailConfirm.State, EmailConfirm.Action> {

    override fun invoke(
        state: EmailConfirm.State,
        action: EmailConfirm.Action,
    ): Reducer<EmailConfirm.State, EmailConfirm.Action> {
        val logic = this
        return when (action) {
            is EmailConfirm.Action.CodeChanged -> if (action.code.length < action.secretLength) {
                step(EmailConfirm.State.Valid(action.code, action.secretLength)) {
                    input { ShowValidState(logic, this)() }
                }
            } else {
                step(EmailConfirm.State.Progress(action.code, action.secretLength)) {
                    input { ShowProgressState(logic, this)() }
                    input { ValidateCode(logic, action)() }
                }
            }

            is EmailConfirm.Action.ConfirmEmailSuccess -> step(state) {
                output { ShowNextStepEffectLambda(logic, action)() }
            }

            is EmailConfirm.Action.ConfirmEmailInvalidCode ->
                step(EmailConfirm.State.Invalid(state.code, state.secretLength)) {
                    input { ShowInvalidState(logic, this)() }
                }

            is EmailConfirm.Action.ConfirmEmailTechnicalError ->
                step(EmailConfirm.State.Valid(state.code, state.secretLength)) {
                    output { ShowFailureEffectLambda(logic, action)() }
                    input { ShowValidStateOnTechnicalError(logic, this)() }
                }

            // A new code is asked for: the typed one is dropped
            is EmailConfirm.Action.Retry -> step(EmailConfirm.State.Progress("", state.secretLength)) {
                input { ShowProgressStateOnRetry(logic, this)() }
                input { ConfirmEmailResend(logic, action)() }
            }

            is EmailConfirm.Action.ResendCodeSuccess -> step(EmailConfirm.State.Valid("", action.secretLength)) {
                input { ShowValidStateOnResendSuccess(logic, this)() }
            }

            is EmailConfirm.Action.Forgot -> step(EmailConfirm.State.Progress(state.code, state.secretLength)) {
                input { ShowProgressStateOnForgot(logic, this)() }
                input { ConfirmEmailForgot(logic, action)() }
            }

            is EmailConfirm.Action.ForgotEmailSuccess -> step(state) {
                output { ShowNextStepOnForgotSuccess(logic, action)() }
            }

            is EmailConfirm.Action.Help -> step(state) {
                output { ShowHelpEffect(logic)() }
                input(source)
            }

            is EmailConfirm.Action.CheckExpiration -> step(state) {
                input { CheckExpiration(logic, action)() }
                input(source)
            }

            is EmailConfirm.Action.ProcessExpired -> step(state) {
                output { ShowExpireDialogEffect(logic)() }
            }

            is EmailConfirm.Action.ProcessActive -> step(state) {}
        }
    }

    private fun <S : EmailConfirm.State> step(
        state: S,
        block: f_2.a_2<S, EmailConfirm.Action>.() -> Unit,
    ): Reducer<EmailConfirm.State, EmailConfirm.Action> = f_2(state, block)
}
