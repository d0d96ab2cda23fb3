/*
 * Runs silent authentication for a fragment activity and reports each stage through an
 * AuthCallback. authenticate either hands the flow to an external service delegate or creates a
 * CompositeDisposable, sets the analytics tracking id and calls startSilentAuth, which gets an
 * auth observable from AuthHelper. subscribeToAuth subscribes to it and adds the subscription to
 * that composite. Results go to the AuthLib callbacks and callback.onAuthResult. Failures go to
 * handleAuthError, which picks by exception type: error callbacks, token extension, password
 * migration or the generic AuthErrorHandler.
 */
package com.vk.auth.ui.fastlogin

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.client.R
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.external.FragmentExternalAuthView
import com.vk.auth.external.VkExternalAuthDelegate
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.handlers.AuthErrorHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.ExtendTokenManager
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.core.extensions.addTo
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.analytics.AnalyticsParams
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.states.VkAuthState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException

internal class VkSilentAuthHandler(
    private val activity: FragmentActivity,
    internal val callback: AuthCallback
) : CommonApiErrorHandler {

    /**
     * Set only through setMigrationCallback; while null, a password-validation error leads only to
     * onComplete.
     */
    private var migrationCallback: MigrationCallback? = null

    /**
     * Built on first use, which happens only in the generic error branch of handleAuthError.
     */
    private val authHandler by lazy {
        AuthErrorHandler(activity) { }
    }

    override val errorViewDelegate = DefaultCommonApiErrorViewDelegate(activity)

    /**
     * Returns the handle that cancels the flow: the external delegate's disposable, or the
     * composite that the internal subscription is added to.
     */
    fun authenticate(
        silentAuthInfo: SilentAuthInfo,
        authMetaInfo: VkAuthMetaInfo
    ): Disposable {
        // A configured external auth service takes over the whole flow
        return if (VkClientAuthLib.externalAuthMethod != VkExternalServiceAuthMethod.NONE) {
            VkExternalAuthDelegate(FragmentExternalAuthView(activity)).startSilentAuth(silentAuthInfo)
        } else {
            val disposables = CompositeDisposable()
            AnalyticsParams.setTrackingId(silentAuthInfo.trackingId)
            startSilentAuth(silentAuthInfo, authMetaInfo, disposables)
            disposables
        }
    }

    fun startSilentAuth(
        silentAuthInfo: SilentAuthInfo,
        authMetaInfo: VkAuthMetaInfo,
        disposables: CompositeDisposable
    ) {
        val authObservable = AuthHelper.authBySilentUser(
            activity, VkAuthState.create(),
            silentAuthInfo, authMetaInfo
        )
        subscribeToAuth(silentAuthInfo, authObservable, authMetaInfo, disposables)
    }

    /**
     * Sends an observable built elsewhere through the same subscription and error handling as
     * startSilentAuth.
     */
    fun proceedWithObservable(
        silentAuthInfo: SilentAuthInfo,
        observable: Observable<AuthResult>,
        authMetaInfo: VkAuthMetaInfo,
        disposables: CompositeDisposable
    ) {
        subscribeToAuth(silentAuthInfo, observable, authMetaInfo, disposables)
    }

    private fun subscribeToAuth(
        silentAuthInfo: SilentAuthInfo,
        authObservable: Observable<AuthResult>,
        authMetaInfo: VkAuthMetaInfo,
        disposables: CompositeDisposable
    ) {
        // If the flow was already cancelled, only onDone is reported and nothing is subscribed;
        // adding to a disposed CompositeDisposable would dispose the new subscription at once.
        if (disposables.isDisposed) {
            callback.onDone()
            return
        }
        // Without an interceptor the callback is told when the auth starts and finishes
        val interceptedObservable = callback.interceptObservable(activity, authObservable) ?: authObservable
            .doOnSubscribe { callback.onStart() }
            .doOnComplete { callback.onFinish() }

        // On success the AuthLib callbacks are notified before the handler's own callback, then
        // the tracking id is cleared.
        interceptedObservable
            .subscribeWithApiErrorHandle({
                AuthLib.notifyCallbacks(SilentAuthResultCallback(it))
                callback.onAuthResult(it)
                AnalyticsParams.setTrackingId(null)
            }, {
                handleAuthError(silentAuthInfo, it, authMetaInfo, disposables)
            })
            .addTo(disposables)
    }

    /**
     * needComplete decides whether onComplete runs. It stays true for partial-token and
     * password-validation errors, comes from silentTokenWasUsed for a failed exchange, and is
     * false for deactivated or banned users.
     */
    private fun handleAuthError(
        silentAuthInfo: SilentAuthInfo,
        commonError: CommonError,
        authMetaInfo: VkAuthMetaInfo,
        disposables: CompositeDisposable
    ) {
        val authError = commonError.error
        val isAuthError = authError is AuthException.ExchangeSilentTokenException
        var needComplete = true

        if (isAuthError) {
            authError as AuthException.ExchangeSilentTokenException
            val authCause = authError.cause
            // A network failure under the exchange error gets the network-error string instead of
            // the exception message.
            if (authCause is IOException) {
                val errorMessage = activity.getString(R.string.vk_auth_load_network_error)
                callback.onNetworkError(authCause, errorMessage, commonError)
            } else {
                val errorMessage = authError.message ?: activity.getString(R.string.vk_auth_error)
                callback.onErrorWithTitle(errorMessage, commonError, authError.errorTitleResId)
            }
            callback.onDone()
            // An exchange that never used the silent token reports onDone and an error, but not
            // onComplete.
            needComplete = authError.silentTokenWasUsed
        } else if (authError is AuthException.PartialTokenException) {
            // onComplete still runs right after token extension starts, because needComplete stays
            // true here.
            val tokenCallback = SilentAuthTokenCallback(this, silentAuthInfo, authMetaInfo, disposables)
            ExtendTokenManager.extendToken(activity, silentAuthInfo, tokenCallback)
        } else if (authError is AuthException.PasswordValidationRequiredException) {
            migrationCallback?.onValidationRequired(authError.sid)
        } else {
            val validatePhoneCallback = PhoneValidationCallback(this)
            val authCancelCallback = AuthCancelCallback(this)
            val silentAuthRetryCallback = SilentAuthRetryCallback(this, silentAuthInfo, authMetaInfo, disposables)
            // A false return means AuthErrorHandler did not handle the error; only then are onDone
            // and onError reported.
            if (!authHandler.handleAuthError(authError, authMetaInfo, validatePhoneCallback, authCancelCallback, silentAuthRetryCallback)) {
                callback.onDone()
                val errorMessage = ErrorMessageMapper.toErrorMessage(
                    activity,
                    authError
                ).text
                callback.onError(authError, errorMessage, commonError)
            }
            // This is set whether or not the error was handled above.
            needComplete = authError !is AuthException.DeactivatedUserException && authError !is AuthException.BannedUserException
        }

        if (needComplete) {
            callback.onComplete()
        }
    }

    fun setMigrationCallback(migrationCallback: MigrationCallback) {
        this.migrationCallback = migrationCallback
    }

    interface MigrationCallback {
        fun onValidationRequired(sid: String)
    }

    /**
     * Every hook defaults to a no-op. Returning null from interceptObservable keeps the default
     * observable with onStart and onFinish attached.
     */
    open class AuthCallback {
        open fun onAuthResult(authResult: AuthResult) {}

        open fun onStart() {}

        open fun onFinish() {}

        open fun onDone() {}

        open fun interceptObservable(context: Context, observable: Observable<AuthResult>): Observable<AuthResult>? = null

        open fun onError(error: Throwable, errorMessage: String, commonError: CommonError) {}

        open fun onErrorWithTitle(errorMessage: String, commonError: CommonError, @StringRes errorTitleResId: Int) {}

        open fun onNetworkError(error: IOException, errorMessage: String, commonError: CommonError) {}

        open fun onComplete() {}

        open fun onCancel() {}
    }
}
