/*
 * Declares the operations an authorization implementation must provide. Some methods return
 * Intents for the caller to launch. loginWithToken and startAuthorization instead take an
 * ActivityResultLauncher. parseAuthResult maps a result code and Intent to an AuthResult, or to
 * null. Thread annotations mark where each call is expected to run.
 */
package app.injection.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import auth.flow.AuthSessionInfo
import ru.quasano.money.auth.controller.AuthResult
import ru.quasano.money.auth.controller.ProcessType
import ru.evtatia.sdk.auth.OauthParams
import ru.evtatia.sdk.auth.api.account.model.UserAccount

interface AuthFlow {

    /**
     * Annotated for the main thread and given a Context.
     */
    @MainThread
    fun init(context: Context)

    /**
     * The theme and access token default to null when not passed.
     */
    fun emailRequest(themeRes: Int? = null, accessToken: String? = null): Intent

    @UiThread
    fun parseAuthResult(resultCode: Int, data: Intent?): AuthResult?

    @UiThread
    fun loginWithToken(
        resultAuthorizationLauncher: ActivityResultLauncher<Intent>,
        accessToken: String,
        yandexPassportToken: String?
    )

    /**
     * uid defaults to null and showMigrationBanner to true. processType is required, and
     * oauthParams must be passed even when it is null.
     */
    fun startAuthorization(
        resultAuthorizationLauncher: ActivityResultLauncher<Intent>,
        uid: Long? = null,
        processType: ProcessType,
        oauthParams: OauthParams?,
        showMigrationBanner: Boolean = true
    )

    fun oauthRequest(oauthParams: OauthParams, themeRes: Int?): Intent

    /**
     * Annotated for a worker thread.
     */
    @WorkerThread
    fun mapUserAccount(userAccount: UserAccount): AuthSessionInfo

    /**
     * Builds an Intent for the process identified by processId, with an optional theme resource.
     */
    fun processRequest(processId: String, themeRes: Int?): Intent
}
