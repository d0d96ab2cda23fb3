/*
 * Runs the token authorization flow for a fragment and reports the outcome through the callbacks
 * given to the constructor. requestAuthorization gets a URL and parameters from DefaultAPI and
 * passes them to the view, which can call startAuthorization to open OnAuthActivity. That
 * activity's result reaches handleActivityResult, which passes the returned URL to handleRedirect.
 * If the URL is accepted, getAccessToken exchanges it for a token, saves the token in
 * SdkPreferences, runs a migration in some app modes, and then calls getTokenSuccess, getTokenFail
 * or showNoInternetError.
 */
package ru.quasano.sdk.fines.presentation.common

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.app.Activity
import android.content.Intent
import app.checkout.SdkPreferences
import app.checkout.SubscriptionManager
import migration.MigrationInteractor
import app.ui.NetworkErrorChecker
import com.yandex.money.api.authorization.AuthorizationData
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.activities.OnAuthActivity
import ru.quasano.sdk.fines.utils.subscribeObservable
import rx.Single

class MoneyTokenDelegate(
        private val preference: SdkPreferences,
        private val defaultAPI: DefaultAPI,
        private val uniqueSubscriptions: SubscriptionManager,
        private val migrationInteractor: MigrationInteractor,
        private val getTokenFail: () -> Unit,
        private val getTokenSuccess: (String) -> Unit,
        private val showProgress: (() -> Unit)?,
        private val hideProgress: (() -> Unit)?,
        private val showNoInternetError: (() -> Unit)?
) {

    /**
     * Read once at construction; the `!!` throws if the preference is null, so the redirect URI
     * must be set before this delegate is created.
     */
    private val redirectUri: String = preference.moneyRedirectUri!!

    fun startAuthorization(fragment: BaseFragment<*>, url: String,
                           parameters: ByteArray, redirectUrl: String) {
        val intent = OnAuthActivity.createIntentWithCardFix(
                fragment.requireActivity(), url, emptyMap(), parameters, redirectUrl, null)
        // Request code 1001 must match the check in handleActivityResult, or the result is not
        // handled here.
        fragment.startActivityForResult(intent, 1001)
    }

    private fun getAccessToken(authorizationResponse: String, action: () -> Unit) {

        // The whole redirect URL is sent as the authorization response, together with the passport
        // token, client id and the same redirect URI used to start authorization.
        val request = defaultAPI.exchangeResponseForToken(
                preference.passportToken,
                authorizationResponse,
                preference.moneyClientId!!,
                redirectUri)
                .flatMap {
                    // The token is saved before any migration runs, so it stays stored even if the
                    // migration later fails.
                    preference.moneyToken = it
                    // Outside the Navigator app and the standalone flow, run the migration before emitting the token
                    if (YooFinesSDK.applicationType == YooFinesSDK.ApplicationType.Navigator
                            || YooFinesSDK.useStandaloneFlow) {
                        Single.just(it)
                    } else {
                        // The token is emitted only after the migration finishes; an error from
                        // the migration fails the whole chain and is handled by processError.
                        migrationInteractor.migrate().andThen(Single.just(it))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress?.invoke() }
                .doOnSuccess { YooFinesSDK.trackEvent("fines.money.token.success") }
                .doOnError { hideProgress?.invoke(); YooFinesSDK.trackEvent("fines.money.token.fail") }
                .doAfterTerminate { action.invoke() }

        request.subscribeObservable(uniqueSubscriptions, {
            getTokenSuccess.invoke(it)
        }, {
            processError(it)
        }, "getAccessToken")
    }

    private fun processError(throwable: Throwable) {
        // A null showNoInternetError callback means network errors produce no reaction.
        if (NetworkErrorChecker.isNetworkError(throwable)) {
            showNoInternetError?.invoke()
        } else {
            getTokenFail.invoke()
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?,
                         onCancel: () -> Unit): Boolean {
        if (requestCode == 1001) {
            if (Activity.RESULT_OK == resultCode) {
                // A missing intent or extra becomes an empty string, which fails the prefix check
                // in handleRedirect and leads to getTokenFail.
                val redirectUrl = data?.getStringExtra("auth_url") ?: ""
                handleRedirect(redirectUrl) {}
            } else {
                onCancel.invoke()
            }
            // Returns true for code 1001 whether or not the result was OK, so the caller treats it
            // as consumed.
            return true
        }
        return false
    }

    fun handleRedirect(url: String, action: () -> Unit) {
        // The URL is accepted only if it begins with the configured redirect URI and does not
        // carry an access_denied error; anything else counts as a failure rather than a cancel.
        if (redirectUri.isNotEmpty()
                && url.startsWith(redirectUri)
                && !url.contains("error=access_denied")) {
            getAccessToken(url, action)
        } else {
            getTokenFail.invoke()
        }
    }

    fun requestAuthorization(view: MoneyTokenView) {
        val authorizationData: AuthorizationData = defaultAPI.createAuthorizationData(redirectUri)

        view.openAuthorization(authorizationData.url,
                authorizationData.parameters,
                redirectUri)
    }

    interface MoneyTokenView : MvpView {

        /**
         * This strategy delivers the command once and does not replay it when the view reattaches,
         * so authorization is not reopened.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun openAuthorization(url: String, parameters: ByteArray, redirectUrl: String)
    }
}
