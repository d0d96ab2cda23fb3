package app.logout2

import ru.quasano.money.auth.logout.ForcedLogoutAlertAction
import account2.AccountRepository

internal class LogoutUseCaseImpl(
    ymAccountManagerIntegration: AccountRepository
): ForcedLogoutAlertInteractor {

    private val accountManagerIntegration = ymAccountManagerIntegration

    /**
     * Returns Dismiss once clearAccounts has signed every account out; if it throws, the exception propagates.
     */
    override suspend fun logout(): ForcedLogoutAlertAction {

        accountManagerIntegration.clearAccounts()

        return ForcedLogoutAlertAction.Dismiss
}
}
