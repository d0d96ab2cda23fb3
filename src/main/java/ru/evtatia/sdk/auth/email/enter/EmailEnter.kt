package ru.evtatia.sdk.auth.email.enter

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.user_auth_center_mobile_service.model.RegistrationProcessBase

/**
 * Screen where the user enters the email of a registration, or confirms the one the process already has.
 */
object EmailEnter {

    sealed class State {

        /** The email is being sent or confirmed. */
        data class Loading(val email: String) : State()

        /** The user enters [email]; [isValid] tells whether it looks like an email. */
        data class Content(val email: String, val isValid: Boolean) : State()
    }

    sealed class Action {

        /** The user typed [email]. */
        data class ChangeEmail(val email: String) : Action()

        /** [email] was checked; [isValid] tells whether it looks like an email. */
        data class EmailValidated(val email: String, val isValid: Boolean) : Action()

        /** The user sends the email entered for process [processId]. */
        data class SendEmail(val processId: String) : Action()

        /** The user confirms the email that process [processId] already has. */
        data class ConfirmEmail(val processId: String) : Action()

        /** The screen asks whether process [processId] of type [processType] is past [expireAt]. */
        data class CheckExpiration(
            val processType: Config.ProcessType,
            val processId: String,
            val expireAt: LocalDateTime,
        ) : Action()

        /** The email was sent; its confirmation goes on at [process]. */
        data class SendEmailSuccess(val process: RegistrationProcessBase) : Action()

        /** The email was sent and the registration goes on at [process] without a confirmation. */
        data class SendEmailRegistrationSuccess(val process: RegistrationProcessBase) : Action()

        /** The email was confirmed; the registration goes on at [process]. */
        data class ConfirmEmailSuccess(val process: RegistrationProcessBase) : Action()

        /** Sending or confirming the email failed with [failure]. */
        data class ShowFailure(val failure: Failure) : Action()

        /** The process has expired. */
        object ProcessExpired : Action()

        /** The process is still active. */
        object ProcessActive : Action()
    }

    sealed class Effect {

        /** Opens the confirmation of the email sent, at [process]. */
        data class ShowNextStep(val process: RegistrationProcessBase) : Effect()

        /** Opens the registration step of [process]. */
        data class ShowNextRegistrationStep(val process: RegistrationProcessBase) : Effect()

        /** Shows [failure]. */
        data class ShowFailure(val failure: Failure) : Effect()

        /** Starts the process over. */
        object ResetProcess : Effect()
    }
}
