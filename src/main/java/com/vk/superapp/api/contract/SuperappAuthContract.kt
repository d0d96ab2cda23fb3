/*
 * Covers sign-in and sign-up work: phone, email, login and account validation, account creation,
 * and sign-in by exchange token, access token, silent token, trusted hash or QR code, plus remote
 * config and credential reads. Most methods read clientId, versionCode, versionName, clientSecret
 * or the current auth token from SuperappApiCore while the request object is built, so those
 * values must be set before the method is called. Methods that return Single use singleOrError,
 * which fails when the stream ends empty or emits a second item. getSilentAuth,
 * getExchangeTokensInfo and getAuthCredentials skip WebAuthExtensions.observe and convert their
 * request objects directly.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.auth.api.models.AuthResult
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.AuthInfoDto
import com.vk.superapp.api.dto.auth.GetUserInfoByPhone
import com.vk.superapp.api.dto.auth.VkAuthAppCredentials
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import com.vk.superapp.api.dto.auth.VkAuthConfirmResponse
import com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken
import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.dto.auth.VkAuthSignUpResult
import com.vk.superapp.api.dto.auth.VkAuthSilentAuthProvider
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.api.dto.auth.VkAuthValidateLoginResponse
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneCheckResponse
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.dto.auth.VkConnectRemoteConfig
import com.vk.superapp.api.dto.auth.VkEsiaSignature
import com.vk.superapp.api.dto.qr.AuthCodeResult
import com.vk.superapp.api.generated.auth.AuthApiFactory
import com.vk.superapp.api.internal.extensions.WebAuthExtensions
import com.vk.superapp.api.internal.extensions.toRequest
import com.vk.superapp.api.internal.oauthrequests.AuthByAccessTokenCommand
import com.vk.superapp.api.internal.oauthrequests.AuthByExchangeToken
import com.vk.superapp.api.internal.oauthrequests.AuthRequest
import com.vk.superapp.api.internal.oauthrequests.AuthWithSilentPasswordCommand
import com.vk.superapp.api.internal.oauthrequests.CheckSilentTokenCommand
import com.vk.superapp.api.internal.oauthrequests.ExtendTokenCommand
import com.vk.superapp.api.internal.oauthrequests.GetConfigCommand
import com.vk.superapp.api.internal.oauthrequests.GetEsiaSignatureCommand
import com.vk.superapp.api.internal.oauthrequests.GetHashesCommand
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.api.internal.requests.auth.AppScopesRequest
import com.vk.superapp.api.internal.requests.auth.ContinuationForServiceRequest
import com.vk.superapp.api.internal.requests.auth.CredentialsForAppRequest
import com.vk.superapp.api.internal.requests.auth.LogoutRequest
import com.vk.superapp.api.internal.requests.auth.SignUpRequest
import com.vk.superapp.api.internal.requests.auth.SilentAuthProvidersRequest
import com.vk.superapp.api.internal.requests.auth.UserInfoByPhoneRequest
import com.vk.superapp.api.internal.requests.auth.ValidateAccountRequest
import com.vk.superapp.api.internal.requests.auth.ValidateEmailConfirmRequest
import com.vk.superapp.api.internal.requests.auth.ValidateEmailRequest
import com.vk.superapp.api.internal.requests.auth.ValidateLoginRequest
import com.vk.superapp.api.internal.requests.auth.ValidatePhoneCheckRequest
import com.vk.superapp.api.internal.requests.auth.ValidatePhoneCheckSkipRequest
import com.vk.superapp.api.internal.requests.auth.ValidatePhoneConfirmRequest
import com.vk.superapp.api.internal.requests.auth.ValidatePhoneRequest
import com.vk.superapp.api.internal.requests.qr.ProcessAuthCode
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Implements AuthContract by building one request object per call and handing it to
 * SuperappApiCore.getApiManager() through WebAuthExtensions.observe. Nothing is sent until the returned
 * stream is subscribed.
 */
internal open class SuperappAuthContract : AuthContract {
    /**
     * The token is null when SuperappApiCore.auth is null, so this call can also be built before
     * anyone is signed in.
     */
    override fun getAuthInfo(): Observable<AuthInfoDto> {
        return WebAuthExtensions.observe(
            GetHashesCommand(
                SuperappApiCore.clientId,
                SuperappApiCore.versionCode,
                SuperappApiCore.versionName,
                SuperappApiCore.auth?.token
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * Only allowPush and allowEmail are passed by name. The first six arguments are positional,
     * and several are Booleans (voice, libverifySupport, forceRemoveAccessToken, disablePartial),
     * so swapping two of them still compiles but sends the wrong flags.
     */
    override fun validatePhone(
        sid: String?,
        phone: String?,
        voice: Boolean,
        libverifySupport: Boolean,
        forceRemoveAccessToken: Boolean,
        disablePartial: Boolean,
        allowPush: Boolean,
        allowEmail: Boolean
    ): Observable<VkAuthValidatePhoneResult> =
        WebAuthExtensions.observe(
            ValidatePhoneRequest(
                sid,
                phone,
                voice,
                libverifySupport,
                forceRemoveAccessToken,
                disablePartial,
                allowPush = allowPush,
                allowEmail = allowEmail
            ),
            SuperappApiCore.getApiManager()
        )

    /**
     * Takes no input. The scopes come from whatever AppScopesRequest returns.
     */
    override fun getAuthScopes(): Observable<List<VkAuthAppScope>> {
        return WebAuthExtensions.observe(
            AppScopesRequest(),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * The token is set with setToken after construction, not passed to the constructor. apply
     * hands the configured instance to observe.
     */
    override fun getAuthTokenInfo(token: String): Observable<GetUserInfoByPhone> {
        return WebAuthExtensions.observe(
            UserInfoByPhoneRequest().apply {
                setToken(token)
            },
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * forceRemoveAccessToken is passed straight through to ValidateEmailRequest.
     */
    override fun validateEmail(
        sid: String,
        forceRemoveAccessToken: Boolean
    ): Observable<String> {
        return WebAuthExtensions.observe(
            ValidateEmailRequest(sid, forceRemoveAccessToken),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * singleOrError turns an empty stream into a NoSuchElementException and a second emission into
     * an IllegalArgumentException.
     */
    override fun getInstantConfirm(): Single<ConfirmResult> {
        return WebAuthExtensions.observe(
            ValidatePhoneCheckSkipRequest(),
            SuperappApiCore.getApiManager()
        ).singleOrError()
    }

    /**
     * login, sid and source are all Strings and are passed by position, so their order must match
     * ValidateLoginRequest.
     */
    override fun validateLogin(
        login: String,
        sid: String,
        source: String
    ): Observable<VkAuthValidateLoginResponse> {
        return WebAuthExtensions.observe(
            ValidateLoginRequest(login, sid, source),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * Five String and three Boolean arguments are forwarded by position. A change in the order on
     * either side compiles but sends mixed-up fields.
     */
    override fun confirmPhone(
        phone: String,
        sid: String,
        code: String,
        session: String,
        token: String,
        forceRemoveAccessToken: Boolean,
        canSkipPassword: Boolean,
        isCodeAutocomplete: Boolean
    ): Observable<VkAuthConfirmResponse> {
        return WebAuthExtensions.observe(
            ValidatePhoneConfirmRequest(
                phone,
                sid,
                code,
                session,
                token,
                forceRemoveAccessToken,
                canSkipPassword,
                isCodeAutocomplete
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * The initiator is fixed to NO_INITIATOR. Unlike getAuthInfo, versionName is not sent.
     */
    override fun authByExchangeToken(
        userId: UserId,
        exchangeToken: String
    ): Single<AuthResult> {
        return WebAuthExtensions.observe(
            AuthByExchangeToken(
                SuperappApiCore.clientId,
                userId,
                exchangeToken,
                SuperappApiCore.versionCode,
                AuthByExchangeToken.Initiator.NO_INITIATOR
            ),
            SuperappApiCore.getApiManager()
        ).singleOrError()
    }

    /**
     * The request is marked with forceRemoveAccessToken and setCacheable(true), then converted
     * with toSingle, without going through SuperappApiCore.getApiManager() here. All three token
     * and sid arguments may be null.
     */
    override fun getSilentAuth(
        appId: Int,
        silentToken: String?,
        silentTokenUuid: String?,
        phoneValidationSid: String?,
        forceRemoveAccessToken: Boolean
    ): Single<VkAuthGetContinuationForServiceResponse> {
        return ContinuationForServiceRequest(
            appId,
            silentToken,
            silentTokenUuid,
            phoneValidationSid
        ).setForceRemoveAccessToken(forceRemoveAccessToken).setCacheable(true)
            .toSingle()
    }

    /**
     * Sends clientId and versionCode taken from SuperappApiCore together with the given access
     * token.
     */
    override fun authByAccessToken(accessToken: String): Observable<AuthResult> {
        return WebAuthExtensions.observe(
            AuthByAccessTokenCommand(
                SuperappApiCore.clientId,
                SuperappApiCore.versionCode,
                accessToken
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * The action is always ALLOW. This contract has no call that sends any other action for a QR
     * auth code.
     */
    override fun authByQrCode(authCode: String): Observable<AuthCodeResult> {
        return WebAuthExtensions.observe(
            ProcessAuthCode(
                action = ProcessAuthCode.Companion.Action.ALLOW,
                authCode = authCode
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * sid, code and forceRemoveAccessToken go unchanged into ValidateEmailConfirmRequest.
     */
    override fun validateEmailConfirm(
        sid: String,
        code: String,
        forceRemoveAccessToken: Boolean
    ): Observable<VkAuthConfirmResponse> {
        return WebAuthExtensions.observe(
            ValidateEmailConfirmRequest(sid, code, forceRemoveAccessToken),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * authState goes into the command along with the silent token and uuid. sid may be null and is
     * passed through as it is.
     */
    override fun authBySilentToken(
        authState: VkAuthState,
        silentToken: String,
        uuid: String,
        sid: String?
    ): Observable<AuthResult> {
        return WebAuthExtensions.observe(
            CheckSilentTokenCommand(
                SuperappApiCore.clientId,
                SuperappApiCore.versionCode,
                silentToken,
                uuid,
                sid,
                authState
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * Both lists are forwarded unchanged, and empty lists are passed as they are.
     */
    override fun authWithSilentPassword(
        silentToken: String,
        password: String,
        silentTokenUuid: String,
        providedTokens: List<String>,
        providedUuids: List<String>
    ): Observable<VkAuthExtendedSilentToken> {
        return WebAuthExtensions.observe(
            AuthWithSilentPasswordCommand(
                SuperappApiCore.clientId,
                SuperappApiCore.versionCode,
                silentToken,
                password,
                silentTokenUuid,
                providedTokens,
                providedUuids
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * appId may be null and is handed to ValidatePhoneCheckRequest as it is. The Single fails
     * unless exactly one response arrives.
     */
    override fun validatePhoneCheck(isAuth: Boolean, appId: Long?): Single<VkAuthValidatePhoneCheckResponse> {
        return WebAuthExtensions.observe(
            ValidatePhoneCheckRequest(isAuth, appId),
            SuperappApiCore.getApiManager()
        ).singleOrError()
    }

    /**
     * appId is an Int here, while other methods take Long ids.
     */
    override fun getAuthSettings(appId: Int): Single<VkConnectRemoteConfig> {
        return WebAuthExtensions.observe(
            GetConfigCommand(appId),
            SuperappApiCore.getApiManager()
        ).singleOrError()
    }

    /**
     * Builds a LogoutRequest from versionCode alone. The emitted Boolean is whatever that request
     * yields.
     */
    override fun checkAccess(): Observable<Boolean> {
        return WebAuthExtensions.observe(
            LogoutRequest(SuperappApiCore.versionCode),
            SuperappApiCore.getApiManager()
        )
    }

    override fun getExchangeTokensInfo(exchangeTokens: List<String>): Observable<List<AuthExchangeTokenInfoDto>> {
        // Uses the generated AuthApi instead of a hand-written request; the request goes out
        // without the access token and its reply may be served from the cache.
        return AuthApiFactory.createAuthApi()
            .getExchangeTokensInfo(exchangeTokens).toRequest()
            .setForceRemoveAccessToken(true)
            .setCacheable(true)
            .toObservable()
    }

    /**
     * forcePassword is forwarded unchanged with the login.
     */
    override fun validateAccount(login: String, forcePassword: Boolean): Observable<VkAuthValidateAccountResponse> {
        return WebAuthExtensions.observe(
            ValidateAccountRequest(login, forcePassword),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * The provider list is taken as a single emission, so a stream that ends empty errors instead
     * of giving an empty list.
     */
    override fun getProfilesList(): Single<List<VkAuthSilentAuthProvider>> {
        return WebAuthExtensions.observe(
            SilentAuthProvidersRequest(),
            SuperappApiCore.getApiManager()
        ).singleOrError()
    }

    /**
     * Twelve arguments are forwarded by position. password is the only nullable one, and email and
     * profileType are required Strings.
     */
    override fun signUp(
        firstName: String,
        lastName: String,
        fullName: String,
        gender: VkGender,
        birthday: String,
        phone: String,
        sid: String,
        password: String?,
        extendedAuth: Boolean,
        profileType: String,
        email: String,
        canSkipPassword: Boolean
    ): Observable<VkAuthSignUpResult> {
        return WebAuthExtensions.observe(
            SignUpRequest(
                firstName,
                lastName,
                fullName,
                gender,
                birthday,
                phone,
                sid,
                password,
                extendedAuth,
                profileType,
                email,
                canSkipPassword
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * appId comes from the caller, while clientId is read from SuperappApiCore. versionCode is not
     * sent, unlike most other commands here.
     */
    override fun completePartialAuth(partialToken: String,
                                     password: String,
                                     extendHash: String,
                                     appId: Int): Observable<AuthResult> {
        return WebAuthExtensions.observe(
            ExtendTokenCommand(
                SuperappApiCore.clientId,
                appId,
                partialToken,
                password,
                extendHash
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * Despite the name, this builds a GetEsiaSignatureCommand from clientId, versionCode and
     * versionName and emits a VkEsiaSignature.
     */
    override fun getAuthPrefs(): Observable<VkEsiaSignature> {
        return WebAuthExtensions.observe(
            GetEsiaSignatureCommand(
                SuperappApiCore.clientId,
                SuperappApiCore.versionCode,
                SuperappApiCore.versionName
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * This is the only method that sends SuperappApiCore.clientSecret. trustedHash and scope may
     * be null.
     */
    override fun authByTrustedHash(
        authState: VkAuthState,
        trustedHash: String?,
        libverifySupport: Boolean,
        scope: String?,
        receiveCookiesSupport: Boolean
    ): Observable<AuthResult> {
        return WebAuthExtensions.observe(
            AuthRequest(
                authState,
                SuperappApiCore.clientSecret,
                trustedHash,
                SuperappApiCore.versionCode,
                libverifySupport,
                scope,
                receiveCookiesSupport
            ),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * CredentialsForAppRequest is converted with its own toObservable, not with
     * WebAuthExtensions.observe. singleOrError then requires exactly one emitted list.
     */
    override fun getAuthCredentials(appId: Long): Single<List<VkAuthAppCredentials>> {
        return CredentialsForAppRequest(appId)
            .toObservable()
            .singleOrError()
    }
}
