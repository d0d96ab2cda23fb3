/*
 * Checks authorization by fetching the account for the current access token and mapping the
 * outcome to a LoadResult. On success the current account is saved and Empty is returned; on
 * failure the error becomes a Failure2.
 */
package shopping.article.auth

import account.AccountProvider
import account2.AccountRepository
import api.error.Failure2
import api.error.TechnicalFailure2
import app.res.ids.LoadResult
import ru.quasano.money.auth.AuthManager
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure

/**
 * Проверка авторизации пользователя
 */
class AccountAuthChecker(
    private val accountProvider: AccountProvider,
    private val authManager: AuthManager,
    private val accountManagerIntegration: AccountRepository
) : AuthCheck {

    override suspend fun checkAuth(): LoadResult {
        // Requires accountProvider.account to be set; a null account throws before any request.
        return authManager.fetchAccount(accountProvider.account!!.accessToken)
            .fold(
                { handleSuccess() },
                { error -> LoadResult.Fail(mapFailure(error as Failure)) }
            )
    }

    private fun handleSuccess(): LoadResult {
        accountManagerIntegration.saveCurrentAccount()
        return LoadResult.Empty
    }

    /**
     * Network connection failures map to ErrorTechnicalFailure; any other failure becomes a plain
     * TechnicalFailure2.
     */
    private fun mapFailure(failure: Failure): Failure2 {
        return when (failure) {
            is NetworkConnectionFailure -> TechnicalFailure2.ErrorTechnicalFailure()
            else -> TechnicalFailure2()
        }
    }
}
