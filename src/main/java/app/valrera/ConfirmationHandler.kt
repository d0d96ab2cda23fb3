/*
 * Turns a confirmation attempt into a ValreRaAction. confirm loads the current account's encrypted
 * data and then chooses a token. It uses the aux token when the message needs AUX and that path is
 * enabled, and otherwise the access token, which is refused while the app is locked. The
 * repository's Outcome maps to Closed on success and Cancelled on failure. cancel only compares
 * notification tags.
 */
package app.valrera

import account.AccountProvider
import account2.AccountRepository
import analytics4.CrashReporter
import api.result.Outcome
import app.auth2.isValid
import confirmation.OperationConfirmationRepository
import ru.quasano.money.auth.model.TokenType
import ru.quasano.money.valreRa.ValreRaAction
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage

internal class ConfirmationHandler(
    private val message: AuthenticationMessage,
    private val accountProvider: AccountProvider,
    private val accountManagerIntegration: AccountRepository,
    private val isAppLocked: () -> Boolean,
    private val valreRaRepository: OperationConfirmationRepository,
    private val crashlyticsSender: CrashReporter
) : ConfirmationGateway {

    override suspend fun confirm(
        message: AuthenticationMessage,
        auxTokenConfirmationEnabled: Boolean
    ): ValreRaAction {
        val accountId = accountManagerIntegration.getCurrentAccountId()
        val encryptedAccount = accountId?.let { accountManagerIntegration.getEncryptedAccount(it) }

        // If there is no current account id or no stored encrypted account, the method returns
        // Loading without calling the repository.
        encryptedAccount ?: return ValreRaAction.Loading

        // AUX-token confirmation does not depend on the app lock state
        val confirmationResult = if (message.tokenRequired == TokenType.AUX && auxTokenConfirmationEnabled) {
            // An invalid aux token is reported and ends the call with Success, not a failure
            // action, and the repository is not contacted.
            if (!encryptedAccount.auxToken.isValid()) {
                reportAuxTokenError()
                return ValreRaAction.Success
            }
            valreRaRepository.confirm(message, encryptedAccount.auxToken)
        } else {
            // This check runs before accountProvider.account is read, so a locked app yields
            // TimedOut and the access token is never used.
            if (isAppLocked()) return ValreRaAction.TimedOut
            valreRaRepository.confirm(
                authenticationMessage = message,
                token = accountProvider.account!!.accessToken
            )
        }
        return when (confirmationResult) {
            is Outcome.Failure -> ValreRaAction.Cancelled
            is Outcome.Success -> ValreRaAction.Closed
        }
    }

    override suspend fun cancel(cancelMessageTag: String): ValreRaAction {
        // The tag is built from the constructor's message, not from any message passed to confirm.
        // A match gives Dismissed; anything else gives Stopped.
        return if (DismissNotificationService.buildNotificationTag(message) == cancelMessageTag) {
            ValreRaAction.Dismissed
        } else {
            ValreRaAction.Stopped
        }
    }

    private fun reportAuxTokenError() {
        crashlyticsSender.recordIssue(
            issueName = "ValreRaIssue",
            issueType = "ConfirmationError",
            error = "Operation confirmation error: aux token is not Valid"
        )
    }
}
