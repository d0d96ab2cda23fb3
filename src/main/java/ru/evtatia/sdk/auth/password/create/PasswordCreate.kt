package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.user_auth_center_mobile_service.model.RegistrationProcessBase

/**
 * Screen where the user creates the password of a registration.
 */
object PasswordCreate {

    sealed class State {

        /** The user enters [password]; [isProgress] tells whether it is being sent. */
        data class Content(val password: String, val isProgress: Boolean) : State()
    }

    sealed class Action {

        /** The user typed [password]. */
        data class PasswordChanged(val password: String) : Action()

        /** The user sends the password entered for process [processId]. */
        data class CreatePassword(val processId: String) : Action()

        /** The password was set; the registration goes on at [process]. */
        data class RegistrationSetPasswordSuccess(val process: RegistrationProcessBase) : Action()

        /** The password breaks a rule; [error] tells which. */
        data class SetPasswordFail(val error: String) : Action()

        /** Sending the password failed with [failure]. */
        data class PasswordCreateFailure(val failure: Failure) : Action()
    }

    sealed class Effect {

        /** Opens the registration step of [process]. */
        data class ShowRegistrationNextStep(val process: RegistrationProcessBase) : Effect()

        /** Shows the broken rule [error] at the password. */
        data class ShowError(val error: String) : Effect()

        /** Shows [failure]. */
        data class ShowFailure(val failure: Failure) : Effect()
    }
}
