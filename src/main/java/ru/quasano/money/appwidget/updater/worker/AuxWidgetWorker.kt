/*
 * Refreshes one stored account's aux token in the background. doWork finds the account named by
 * the "accountName" input and calls the API with that account's access token to obtain a new aux
 * token. It then replaces the account's repository record with a rebuilt copy that carries the new
 * token. The nested factory creates the worker, taking an ApiClient from its provider for each
 * worker and handing over the shared repository.
 */
package ru.quasano.money.appwidget.updater.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.auth2.types
import app.dao.YmAccountRepository as YmAccountDao
import app.mapping.toYmAccountEntity
import auth.flow.AuxTokenResponse.AuxTokenRequest
import network.converter.ApiClient
import ru.quasano.money.App
import ru.quasano.money.account.YmAccount

class AuxWidgetWorker(context: Context, private val client: ApiClient,
    workerParams: WorkerParameters,
    private val ymAccountRepository: YmAccountDao
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val accountName = inputData.getString("accountName")
        // A missing "accountName" input, or no account with that name, ends the work as failure,
        // so WorkManager does not retry it.
        val ymAccount =
            App.getAccountManager().accounts.find { ymAccount -> ymAccount.accountName == accountName } ?: return Result.failure()

        return try {
            // The access token is set on the client before execute, so the aux token request is
            // made as this account.
            client.setAccessToken(ymAccount.accessToken)
            val auxTokenResponse = client.execute(AuxTokenRequest(types))
            // Rebuild the stored account with the freshly issued aux token
            val account = YmAccount.Builder()
                .withAccountInfo(ymAccount.accountInfo)
                .withAccountName(ymAccount.passportUid.value.toString())
                .withLogin(ymAccount.accountName)
                .withAccessToken(ymAccount.accessToken)
                .withAuxToken(auxTokenResponse.auxToken)
                .withPassportUid(ymAccount.passportUid)
                .withPassportToken(ymAccount.accountId)
                .withRegDate(ymAccount.regDate)
                .withAuthDate(ymAccount.authDate)
                .build()
            ymAccountRepository.deleteByName(ymAccount.accountName)
            ymAccountRepository.insert(account.toYmAccountEntity())
            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any exception from the request or the repository writes is printed and becomes
            // retry, so WorkManager schedules the work again.
            Result.retry()
        }
    }

    class AuxWidgetWorkerFactory(
        private val apiClient: javax.inject.Provider<ApiClient>,
        private val ymAccountRepository: YmAccountDao
    ) : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            // workerClassName is ignored, so every worker this factory returns is an
            // AuxWidgetWorker.
            return AuxWidgetWorker(appContext, apiClient.get(), workerParameters, ymAccountRepository)
        }
    }
}
