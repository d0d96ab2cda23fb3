/*
 * Wraps one ApiClient and exposes wallet registration, phone validation, account info and token
 * exchange as rx Singles. Each call is deferred into Single.fromCallable, so nothing is sent until
 * subscription, and anything thrown by execute becomes an error of the Single. Most helpers set
 * the access token on the shared client just before executing, so a request goes out with the
 * token last set on that client. registerMoney chains two calls: it first gets an instance id for
 * the client id, then runs the enrollment process with that id. Phone validation and enrollment
 * results pass through logger objects that track success or fail events, and errors track the fail
 * event as well.
 */
package ru.quasano.sdk.fines.data.network.api

import com.yandex.money.api.authorization.AuthorizationData
import com.yandex.money.api.authorization.AuthorizationParameters
import com.yandex.money.api.methods.InstanceId
import com.yandex.money.api.methods.Token
import com.yandex.money.api.methods.registration.PhoneValidateConfirm
import com.yandex.money.api.methods.registration.PhoneValidateRequest
import com.yandex.money.api.methods.registration.WalletCheck
import com.yandex.money.api.methods.registration.WalletEnrollmentProcess
import com.yandex.money.api.methods.registration.WalletEnrollmentRequest
import com.yandex.money.api.methods.wallet.AccountInfo
import com.yandex.money.api.net.AuthorizationCodeResponse
import com.yandex.money.api.net.clients.ApiClient
import ru.quasano.sdk.fines.YooFinesSDK
import rx.Single

class DefaultAPI(private val defaultApiClient: ApiClient) {

    fun requestWalletEnrollment(token: String): Single<WalletEnrollmentRequest> =
        Single.fromCallable { executeWalletEnrollmentRequest(this, token) }

    /**
     * Both an unsuccessful result, reported by the logger, and a thrown error record the same fail
     * event name.
     */
    fun checkPhone(
        token: String,
        phoneNumber: String,
        requestId: String
    ): Single<PhoneValidateRequest> =
        Single.fromCallable { executePhoneValidateRequest(this, token, phoneNumber, requestId) }
            .doOnSuccess(PhoneValidateRequestLogger.instance)
            .doOnError { YooFinesSDK.trackEvent("fines.request.phone_validate_request.fail") }

    fun confirmPhone(
        token: String,
        requestId: String,
        activationCode: String
    ): Single<PhoneValidateConfirm> =
        Single.fromCallable { executePhoneValidateConfirm(this, token, requestId, activationCode) }
            .doOnSuccess(PhoneValidateConfirmLogger.instance)
            .doOnError { YooFinesSDK.trackEvent("fines.request.phone_validate_confirm.fail") }

    fun checkWallet(token: String): Single<WalletCheck> =
        Single.fromCallable { executeWalletCheck(this, token) }

    /**
     * Enrollment starts only after the instance id request succeeds. If that first request fails,
     * the enrollment step never runs and its fail event is not tracked.
     */
    fun registerMoney(
        token: String,
        requestId: String,
        deviceId: String,
        clientId: String
    ): Single<WalletEnrollmentProcess> =
        requestInstanceId(token, clientId)
            .flatMap { walletEnrollmentProcess(token, requestId, deviceId, it.instanceId) }

    fun getAccountInfo(token: String): Single<AccountInfo> =
        Single.fromCallable { executeAccountInfo(this, token) }

    /**
     * Parses the authorization code from the redirect URI and exchanges it for an access token,
     * using the client secret from the SDK auth config.
     */
    fun exchangeResponseForToken(
        passportToken: String?,
        responseUri: String,
        clientId: String,
        redirectUri: String
    ): Single<String> {
        return Single.fromCallable {
            val response = AuthorizationCodeResponse.parse(responseUri)
            val token =
                Token.Request(response.code, clientId, redirectUri, YooFinesSDK.getAuthConfig().clientSecret)
            // With sendMetrics false the passport token is attached to the client; with
            // sendMetrics true the exchange is sent with no access token.
            if (!YooFinesSDK.sendMetrics) {
                defaultApiClient.setAccessToken(passportToken)
            } else {
                defaultApiClient.setAccessToken(null)
            }

            val resp = defaultApiClient.execute(token)
            // An error in the response fails the Single with a RuntimeException that carries the
            // error's string form.
            if (resp.error != null) {
                throw RuntimeException(resp.error.toString())
            }
            resp.accessToken
        }
    }

    /**
     * Builds code-flow authorization parameters, adding every scope from the SDK auth config.
     * Unlike the other public methods, it runs synchronously and returns the data directly.
     */
    fun createAuthorizationData(redirectUri: String): AuthorizationData {
        val builder = AuthorizationParameters.Builder()
        builder.setRedirectUri(redirectUri)
            .setResponseType("code")
        for (scope in YooFinesSDK.getAuthConfig().scopes) {
            builder.addScope(scope)
        }
        return defaultApiClient.createAuthorizationData(builder.create())
    }

    private fun requestInstanceId(
        token: String,
        clientId: String
    ): Single<InstanceId> =
        Single.fromCallable { executeInstanceIdRequest(this, token, clientId) }

    private fun walletEnrollmentProcess(
        token: String,
        requestId: String,
        deviceId: String,
        instanceId: String
    ): Single<WalletEnrollmentProcess> =
        Single.fromCallable { executeWalletEnrollmentProcess(token, requestId, instanceId, deviceId, this) }
            .doOnError { YooFinesSDK.trackEvent("fines.request.wallet_enrollment_process.fail") }
            .doOnSuccess(WalletEnrollmentProcessLogger.instance)

    companion object {
        // The helpers take the DefaultAPI as a parameter so that they can reach its private client
        // from the companion.
        private fun executeWalletEnrollmentRequest(
            api: DefaultAPI,
            accessToken: String
        ): WalletEnrollmentRequest {
            api.defaultApiClient.setAccessToken(accessToken)
            return api.defaultApiClient.execute(WalletEnrollmentRequest.Request(accessToken))
        }

        private fun executePhoneValidateRequest(
            api: DefaultAPI,
            accessToken: String,
            phoneNumber: String,
            requestId: String
        ): PhoneValidateRequest {
            api.defaultApiClient.setAccessToken(accessToken)
            return api.defaultApiClient.execute(
                PhoneValidateRequest.Request(
                    accessToken,
                    phoneNumber,
                    requestId
                )
            )
        }

        private fun executePhoneValidateConfirm(
            api: DefaultAPI,
            accessToken: String,
            requestId: String,
            activationCode: String
        ): PhoneValidateConfirm {
            api.defaultApiClient.setAccessToken(accessToken)
            return api.defaultApiClient.execute(
                PhoneValidateConfirm.Request(
                    accessToken,
                    requestId,
                    activationCode
                )
            )
        }

        // When sendMetrics is true, a fixed WalletCheck is built locally from a literal. No token
        // is set and no network call is made.
        private fun executeWalletCheck(api: DefaultAPI, accessToken: String) =
            if (YooFinesSDK.sendMetrics) {
                WalletCheck.from("new_auth_fake")
            } else {
                api.defaultApiClient.setAccessToken(accessToken)
                api.defaultApiClient.execute(WalletCheck.Request(accessToken))
            }

        private fun executeInstanceIdRequest(
            api: DefaultAPI,
            accessToken: String,
            clientId: String
        ): InstanceId {
            api.defaultApiClient.setAccessToken(accessToken)
            return api.defaultApiClient.execute(InstanceId.Request(clientId))
        }

        // The argument order differs from walletEnrollmentProcess: instanceId comes before
        // deviceId, and the api comes last. No access token is set here, so the client keeps the
        // one set most recently; in registerMoney, that is the token set by the instance id
        // request.
        private fun executeWalletEnrollmentProcess(
            token: String,
            requestId: String,
            instanceId: String,
            deviceId: String,
            api: DefaultAPI
        ): WalletEnrollmentProcess {
            val request: WalletEnrollmentProcess.Request = WalletEnrollmentProcess.Request.Builder()
                .setSignUpParams(token, requestId, instanceId, deviceId)
                .create()
            return api.defaultApiClient.execute(request)
        }

        private fun executeAccountInfo(api: DefaultAPI, accessToken: String): AccountInfo {
            api.defaultApiClient.setAccessToken(accessToken)
            return api.defaultApiClient.execute(AccountInfo.Request())
        }
    }
}
