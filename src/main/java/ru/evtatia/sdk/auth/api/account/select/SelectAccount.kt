package ru.evtatia.sdk.auth.api.account.select

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.user_auth_center_mobile_service.model.LoginPhoneProcessBase
import ru.evtatia.sdk.user_auth_center_mobile_service.model.RegistrationProcessBase

/**
 * Screen where the user picks one of the accounts of a phone to log in to, creates a new account or migrates one.
 */
object SelectAccount {

    sealed class State {

        /** The user picks one of [accounts]; [isProgress] tells whether a choice is being sent. */
        data class Content(val accounts: List<UserAccount>, val isProgress: Boolean) : State()
    }

    sealed class Action {

        /** The user picked account [uid] in process [processId] of type [processType], which ends at [expireAt]. */
        data class SelectAccountAction(
            val processId: String,
            val expireAt: LocalDateTime,
            val uid: String,
            val processType: Config.ProcessType,
        ) : Action()

        /** The user creates a new account in process [processId], with the email [prefilledEmail] if known. */
        data class CreateNewAccount(
            val processId: String,
            val prefilledEmail: String?,
            val addToBackStack: Boolean,
        ) : Action()

        /** The user migrates account [uid] in process [processId] of type [processType], which ends at [expireAt]. */
        data class MigrateAccount(
            val uid: String,
            val processType: Config.ProcessType,
            val processId: String,
            val expireAt: LocalDateTime,
        ) : Action()

        /** The user starts the expired process over. */
        object ResetProcess : Action()

        /** The account was picked; the login goes on at [loginProcess]. */
        data class SelectAccountSuccess(val loginProcess: LoginPhoneProcessBase) : Action()

        /** The new account's registration goes on at [registrationProcess]. */
        data class RegistrationSuccess(val registrationProcess: RegistrationProcessBase) : Action()

        /** The process has expired. */
        object ProcessExpired : Action()

        /** Picking or creating the account failed with [failure]. */
        data class ShowFailure(val failure: Failure) : Action()
    }

    sealed class Effect {

        /** Opens the login step of [loginProcess]. */
        data class ShowLoginStep(val loginProcess: LoginPhoneProcessBase) : Effect()

        /** Opens the registration step of [registrationProcess]. */
        data class ShowRegistrationStep(val registrationProcess: RegistrationProcessBase) : Effect()

        /** Opens the migration of account [uid] in process [processId] of type [processType], which ends at [expireAt]. */
        data class ShowMigrationStep(
            val uid: String,
            val processType: Config.ProcessType,
            val processId: String,
            val expireAt: LocalDateTime,
        ) : Effect()

        /** Shows [failure]. */
        data class ShowFailure(val failure: Failure) : Effect()

        /** Tells the user that the process has expired. */
        object ShowExpireDialog : Effect()

        /** Starts the process over. */
        object ResetProcess : Effect()
    }
}
