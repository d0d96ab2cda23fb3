package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.user_auth_center_mobile_service.model.LoginPhoneProcessBase
import ru.evtatia.sdk.user_auth_center_mobile_service.model.RecoveryPasswordProcessBase

/**
 * Screen where the user enters the password of a login, or asks to recover it.
 */
object PasswordEnter {

    sealed class State {

        /** The user enters [password]; [isProgress] tells whether it or a recovery is being sent. */
        data class Content(val password: String, val isProgress: Boolean) : State()
    }

    sealed class Action {

        /** The user typed [password]. */
        data class PasswordChanged(val password: String) : Action()

        /** The user sends the password entered for process [processId]. */
        data class EnterPassword(val processId: String) : Action()

        /** The user forgot the password of process [processId] and asks to recover it. */
        data class RecoverPassword(val processId: String) : Action()

        /** The user asks to write to support. */
        object WriteToSupport : Action()

        /** The password was accepted; the login goes on at [process]. */
        data class PasswordEnterSuccess(val process: LoginPhoneProcessBase) : Action()

        /** Sending the password failed with [failure]. */
        data class PasswordEnterFailure(val failure: Failure) : Action()

        /** The recovery was started; it goes on at [process]. */
        data class PasswordRecoverySuccess(val process: RecoveryPasswordProcessBase) : Action()

        /** Starting the recovery failed with [failure]. */
        data class PasswordRecoveryFailure(val failure: Failure) : Action()
    }

    sealed class Effect {

        /** Opens the login step of [process]. */
        data class ShowLoginNextStep(val process: LoginPhoneProcessBase) : Effect()

        /** Opens the recovery step of [process]. */
        data class ShowNextStep(val process: RecoveryPasswordProcessBase) : Effect()

        /** Shows [failure]. */
        data class ShowFailure(val failure: Failure) : Effect()

        /** Opens an email to support. */
        object SendEmail : Effect()
    }
}
