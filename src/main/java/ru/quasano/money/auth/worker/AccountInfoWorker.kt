/*
 * Loads account information in a background job and reports the outcome through internal
 * broadcasts tagged with the session id from the input data. executeRequest picks an access token,
 * runs AccountInfoRequest, may replace the avatar URL with the one from the account repository,
 * saves the result through the account manager and broadcasts it. Each failure path broadcasts an
 * error intent on the same action and returns Result.failure(). doWork turns any thrown Exception
 * into that error broadcast, and the nested factory passes in the API client and repository.
 */
package ru.quasano.money.auth.worker

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import api.error.ErrorMapper
import app.logging.AppLogger
import auth.flow.AccountInfoRequest
import network.converter.InternalApiClient
import ru.quasano.money.App
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.account.models.Avatar
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.evtatia.sdk.auth.api.account.AccountRepository

class AccountInfoWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val internalApiClient: InternalApiClient,
    private val accountRepository: AccountRepository
) : CoroutineWorker(context, workerParams) {

    /**
     * Read once on first use and put into every success and error intent so receivers can match
     * replies to their session. It is null when the input data lacks the key.
     */
    private val sessionId: String? by lazy {
        inputData.getString("sessionId")
    }

    private fun createIntent(action: String): Intent = Intent(action).also {
        it.putExtra("ru.quasano.money.extra.SESSION_ID", sessionId)
    }

    private fun createErrorIntent(action: String, errorData: ErrorData): Intent =
        createIntent(action).also {
            it.putExtra("ru.quasano.money.extra.ERROR_DATA", errorData)
        }

    private suspend fun executeRequest(): Result {
        val accountId = inputData.getString("accountId")
        val token = inputData.getString("token")
        val account = accountId?.let {
            App.getAccountManager().findAccount(it)
        }
        // With no token supplied, the stored account's token is used instead. That token is null
        // when accountId is missing or unknown, and the request is sent only if the client then
        // reports itself authorized.
        if (token.isNullOrEmpty()) {
            internalApiClient.setAccessToken(account?.accessToken)
            if (!internalApiClient.isAuthorized) {
                sendError(
                    "ru.quasano.money.action.ACCOUNT_INFO",
                    ErrorData(ErrorCode.TECHNICAL_ERROR)
                )
                return Result.failure()
            }
        } else {
            internalApiClient.setAccessToken(token)
        }
        // A token passed in the input data marks the account as new when the info is saved.
        val isNewAccount = !token.isNullOrEmpty()
        val request = AccountInfoRequest()
        val responseOrNull: AccountInfo? = internalApiClient.execute(request)
        if (responseOrNull == null) {
            sendError(
                "ru.quasano.money.action.ACCOUNT_INFO",
                ErrorData(ErrorCode.TECHNICAL_ERROR)
            )
            return Result.failure()
        }
        var response = responseOrNull
        // The repository URL replaces the avatar only when the response already carries an avatar
        // timestamp. For example, a response avatar with timestamp 5 and a repository URL X
        // becomes Avatar(X, 5). Without a response avatar, the repository URL is dropped.
        val accountResult = account?.accountId?.let { accountRepository.account(it) }
        val avatarUrl = accountResult?.getOrNull()?.avatar?.url
        val username = accountResult?.getOrNull()?.displayName?.title
        if (avatarUrl != null) {
            val timestamp = response.avatar?.timestamp
            if (timestamp != null) {
                response = response.copy(
                    avatar = Avatar(
                        url = avatarUrl,
                        timestamp = timestamp
                    )
                )
            }
        }
        // username stays null when there is no account, its lookup fails, or it has no display
        // name.
        App.getAccountManager().saveAccountInfoWithToken(response, isNewAccount, username)
        val intent = createIntent("ru.quasano.money.action.ACCOUNT_INFO")
        intent.putExtra("ru.quasano.money.extra.RESPONSE", response)
        App.broadcastInternally(intent)
        return Result.success()
    }

    private fun sendError(action: String, errorData: ErrorData) {
        App.broadcastInternally(createErrorIntent(action, errorData))
    }

    /**
     * ErrorMapper turns the caught exception into the ErrorData sent with the error broadcast.
     */
    override suspend fun doWork(): Result =
        try {
            executeRequest()
        } catch (e: Exception) {
            AppLogger.error(this::class.java.simpleName, "Account info loading failed", e)
            val errorData = ErrorMapper.toErrorData(e)
            sendError(
                action = "ru.quasano.money.action.ACCOUNT_INFO",
                errorData = errorData
            )
            Result.failure()
        }

    /* factory for arguments injection */
    class AccountInfoWorkerFactory(
        private val internalApiClient: InternalApiClient,
        private val accountRepository: AccountRepository
    ) : WorkerFactory() {

        /**
         * workerClassName is ignored, so this factory always returns an AccountInfoWorker using
         * the client and repository it was built with.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker = AccountInfoWorker(
            appContext,
            workerParameters,
            internalApiClient,
            accountRepository
        )
    }

}
