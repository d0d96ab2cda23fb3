/*
 * Checks an auth token in the background by loading the account, then reports on the main thread
 * whether the token works or was revoked. Any failure other than an invalid or revoked token is
 * reported as success, so only those two cases end the session.
 */
package ru.quasano.money.auth.util

import analytics4.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.api.model.RuleViolationType
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure

class AuthTokenValidatorImpl(
    private val accountRepository: AccountRepository,
    private val crashlyticsSender: CrashReporter,
) {
    fun validate(
        authToken: String,
        onSuccess: () -> Unit,
        onTokenRevoked: () -> Unit,
    ) {
        // The job runs in GlobalScope and is not returned, so it runs to completion whatever the
        // caller does; both callbacks are run by child coroutines on Main.
        GlobalScope.launch(Dispatchers.IO) {
            val result = accountRepository.account(authToken)
            result.fold(
                onSuccess = {
                    launch(Dispatchers.Main) {
                        onSuccess()
                    }
                },
                onFailure = { error: Throwable ->
                    launch(Dispatchers.Main) {
                        if (
                            error is InvalidTokenFailure ||
                            (error as? RulesViolationFailure)?.rule == RuleViolationType.AUTHORIZATION_REVOKED
                        ) {
                            // The logout is recorded with the crash reporter before onTokenRevoked
                            // runs.
                            crashlyticsSender.recordLogoutIssue(
                                "InvalidTokenError",
                                "Logout based on InvalidTokenFailure in AuthTokenValidator"
                            )
                            onTokenRevoked()
                        } else {
                            onSuccess()
                        }
                    }
                }
            )
        }
    }
}
