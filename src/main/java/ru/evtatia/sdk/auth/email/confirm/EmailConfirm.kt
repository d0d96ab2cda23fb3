package ru.evtatia.sdk.auth.email.confirm

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.user_auth_center_mobile_service.model.RegistrationProcessBase

/**
 * Screen that confirms the email of a registration with the code sent to it.
 */
object EmailConfirm {

    /**
     * Every state keeps the code typed so far and the length a full code has.
     */
    sealed class State {

        abstract val code: String
        abstract val secretLength: Int

        /** The code is being typed, or was accepted as typed so far. */
        data class Valid(override val code: String, override val secretLength: Int) : State()

        /** The code is being checked. */
        data class Progress(override val code: String, override val secretLength: Int) : State()

        /** The code was checked and is wrong. */
        data class Invalid(override val code: String, override val secretLength: Int) : State()
    }

    sealed class Action {

        /** The user typed [code]; a full code has [secretLength] characters. */
        data class CodeChanged(val code: String, val secretLength: Int) : Action()

        /** The user asks to send the code of process [processId] again. */
        data class Retry(val processId: String) : Action()

        /** The user has no access to the email of process [processId] and asks to enter another one. */
        data class Forgot(val processId: String) : Action()

        /** The user asks for help. */
        object Help : Action()

        /** The screen asks whether process [processId] of type [processType] is past [expireAt]. */
        data class CheckExpiration(
            val processType: Config.ProcessType,
            val processId: String,
            val expireAt: LocalDateTime,
        ) : Action()

        /** The code was accepted; the registration goes on at [process]. */
        data class ConfirmEmailSuccess(val process: RegistrationProcessBase) : Action()

        /** The code is wrong. */
        object ConfirmEmailInvalidCode : Action()

        /** Checking the code, sending it again or dropping the email failed with [failure]. */
        data class ConfirmEmailTechnicalError(val failure: Failure) : Action()

        /** The email was dropped; the registration goes on at [process]. */
        data class ForgotEmailSuccess(val process: RegistrationProcessBase) : Action()

        /** A new code of [secretLength] characters was sent. */
        data class ResendCodeSuccess(val secretLength: Int) : Action()

        /** The process has expired. */
        object ProcessExpired : Action()

        /** The process is still active. */
        object ProcessActive : Action()
    }

    sealed class Effect {

        /** Opens the registration step of [process]. */
        data class ShowNextStep(val process: RegistrationProcessBase) : Effect()

        /** Shows [failure]. */
        data class ShowFailure(val failure: Failure) : Effect()

        /** Shows the help on confirmation codes. */
        object ShowHelp : Effect()

        /** Tells the user that the process has expired. */
        object ShowExpireDialog : Effect()
    }
}
