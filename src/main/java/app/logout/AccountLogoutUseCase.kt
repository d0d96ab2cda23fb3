/*
 * Logout use case that fetches the current account from AuthManager by its id. On success it
 * stores that account with the flag false and reports Done. On failure it reports Failed with the
 * error. A null current account makes the !! throw.
 */
package app.logout

import account.AccountProvider
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.Action
import app.auth2.YmAccountStorage
import ru.quasano.money.auth.AuthManager
import ru.evtatia.sdk.auth.api.model.Failure

internal class AccountLogoutUseCase(
    private val accountProvider: AccountProvider,
    private val authManager: AuthManager,
    private val accountManager: YmAccountStorage
) : LogoutUseCase {

    private fun completeLogout(): Action {
        accountManager.updateAccount(accountProvider.account!!, false)
        return Action.Done
    }

    override suspend fun execute(): Action {
        val result = authManager.fetchAccount(accountProvider.account!!.accountId)
        // The returns inside the fold lambdas leave execute itself, which needs an inline fold;
        // the fold's own value is never used.
        result.fold(
            onSuccess = {
                return completeLogout()
            },
            onFailure = {
                return Action.Failed(it as Failure)
            }
        )
    }
}
