/*
 * Declares the authentication calls of the superapp API: logging in with different tokens, a QR
 * code or a trusted hash, reading auth settings, scopes and credentials, and the sign-up steps
 * that validate and confirm an account, login, email and phone. Login calls mostly end in
 * AuthResult, while the validate and confirm calls return their own response models.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.auth.api.models.AuthResult
import com.vk.dto.common.id.UserId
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
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Some calls return Observable and others Single, so callers must handle both stream types.
 */
interface AuthContract {
    fun authByAccessToken(accessToken: String): Observable<AuthResult>
    /**
     * The only login call here that returns a Single, so it yields one AuthResult or an error.
     */
    fun authByExchangeToken(userId: UserId, exchangeToken: String): Single<AuthResult>
    /**
     * sid is the only nullable argument; the state, token and uuid are required.
     */
    fun authBySilentToken(
        authState: VkAuthState,
        silentToken: String,
        uuid: String,
        sid: String?
    ): Observable<AuthResult>

    /**
     * Besides the main silent token and its uuid, takes two lists of provided tokens and uuids,
     * and answers with a VkAuthExtendedSilentToken rather than an AuthResult.
     */
    fun authWithSilentPassword(
        silentToken: String,
        password: String,
        silentTokenUuid: String,
        providedTokens: List<String>,
        providedUuids: List<String>,
    ): Observable<VkAuthExtendedSilentToken>

    fun authByQrCode(authCode: String): Observable<AuthCodeResult>
    /**
     * trustedHash and scope may be null, while both support flags must always be given.
     */
    fun authByTrustedHash(
        authState: VkAuthState,
        trustedHash: String?,
        libverifySupport: Boolean,
        scope: String?,
        receiveCookiesSupport: Boolean,
    ): Observable<AuthResult>

    fun checkAccess(): Observable<Boolean>
    /**
     * Takes appId as a Long, while getAuthSettings, completePartialAuth and getSilentAuth take Int
     * app ids, so callers convert between the two.
     */
    fun getAuthCredentials(appId: Long): Single<List<VkAuthAppCredentials>>
    fun getAuthInfo(): Observable<AuthInfoDto>
    fun getAuthPrefs(): Observable<VkEsiaSignature>
    fun getAuthScopes(): Observable<List<VkAuthAppScope>>
    fun getAuthSettings(appId: Int): Single<VkConnectRemoteConfig>
    fun getAuthTokenInfo(token: String): Observable<GetUserInfoByPhone>
    /**
     * Takes a list of exchange tokens and answers with lists of AuthExchangeTokenInfoDto.
     */
    fun getExchangeTokensInfo(exchangeTokens: List<String>): Observable<List<AuthExchangeTokenInfoDto>>
    fun completePartialAuth(
        partialToken: String,
        password: String,
        extendHash: String,
        appId: Int,
    ): Observable<AuthResult>

    fun getInstantConfirm(): Single<ConfirmResult>
    fun getProfilesList(): Single<List<VkAuthSilentAuthProvider>>
    /**
     * The silent token, its uuid and the validation sid may all be null; forceRemoveAccessToken
     * has no default here, unlike in the email calls.
     */
    fun getSilentAuth(
        appId: Int,
        silentToken: String?,
        silentTokenUuid: String?,
        phoneValidationSid: String?,
        forceRemoveAccessToken: Boolean
    ): Single<VkAuthGetContinuationForServiceResponse>

    /**
     * Only password is nullable; every other field, email and profileType included, must be given.
     */
    fun signUp(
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
        canSkipPassword: Boolean,
    ): Observable<VkAuthSignUpResult>

    fun validateAccount(login: String, forcePassword: Boolean): Observable<VkAuthValidateAccountResponse>
    /**
     * forceRemoveAccessToken defaults to true here and in validateEmailConfirm, so callers that
     * leave it out get true.
     */
    fun validateEmail(sid: String, forceRemoveAccessToken: Boolean = true): Observable<String>
    fun validateEmailConfirm(sid: String, code: String, forceRemoveAccessToken: Boolean = true): Observable<VkAuthConfirmResponse>
    fun validateLogin(
        login: String,
        sid: String,
        source: String,
    ): Observable<VkAuthValidateLoginResponse>
    /**
     * sid and phone are both nullable, and all six flags must be passed explicitly.
     */
    fun validatePhone(
        sid: String?,
        phone: String?,
        voice: Boolean,
        libverifySupport: Boolean,
        forceRemoveAccessToken: Boolean,
        disablePartial: Boolean,
        allowPush: Boolean,
        allowEmail: Boolean,
    ): Observable<VkAuthValidatePhoneResult>

    /**
     * appId may be null; this check returns a Single while the other validate calls return
     * Observable.
     */
    fun validatePhoneCheck(isAuth: Boolean, appId: Long?): Single<VkAuthValidatePhoneCheckResponse>
    /**
     * Every argument is required, including the three flags, none of which has a default.
     */
    fun confirmPhone(
        phone: String,
        sid: String,
        code: String,
        session: String,
        token: String,
        forceRemoveAccessToken: Boolean,
        canSkipPassword: Boolean,
        isCodeAutocomplete: Boolean
    ): Observable<VkAuthConfirmResponse>
}
