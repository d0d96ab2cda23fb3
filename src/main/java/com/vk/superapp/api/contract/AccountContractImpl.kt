/*
 * Implements AccountContract by building one request object per call, turning it into a Single or
 * Observable, and mapping raw answers to superapp models where a mapper step exists. Most calls
 * use the account request classes; initPasswordCheck and checkAccess use the generated auth API
 * with the client id from SuperappApiCore, and sendGetAccessToken runs an OAuth command against
 * SuperappApiCore.oAuthUrl.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.account.dto.AccountGetProfilesSwitcherInfoResponseDto
import com.vk.superapp.api.contract.mappers.AccountMapper
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.AccountContact
import com.vk.superapp.api.dto.account.AccountInfo
import com.vk.superapp.api.dto.account.AccountToggles
import com.vk.superapp.api.dto.auth.CheckAccessResponse
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import com.vk.superapp.api.generated.auth.AuthApiFactory
import com.vk.superapp.api.internal.extensions.WebAuthExtensions
import com.vk.superapp.api.internal.extensions.toRequest
import com.vk.superapp.api.internal.oauthrequests.GetAccessTokenCommand
import com.vk.superapp.api.internal.requests.account.AccountCheckBirthdayRequest
import com.vk.superapp.api.internal.requests.account.AccountCheckPasswordRequest
import com.vk.superapp.api.internal.requests.account.AccountGetProfileShortInfoRequest
import com.vk.superapp.api.internal.requests.account.AccountGetProfilesSwitcherInfoRequest
import com.vk.superapp.api.internal.requests.account.AccountGetTogglesRequest
import com.vk.superapp.api.states.OAuthParams
import com.vk.superapp.core.api.models.WebAuthAnswer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The account part of the superapp API: password and birthday checks, toggles, the short profile,
 * the profile switcher, the access check and app tokens. Account answers are turned into the
 * superapp's models by [AccountMapper]; nothing is sent until the returned stream is subscribed.
 */
class AccountContractImpl : AccountApiMarker, AccountContract {

    /**
     * Created once with the contract and used by the map steps of checkAccountPassword,
     * getAccountToggles, sendGetProfileShortInfo and initPasswordCheck.
     */
    private val mapper = AccountMapper()

    override fun checkAccountPassword(
        password: String,
        firstName: String,
        lastName: String,
        birthday: String,
        phone: String,
    ): Single<AccountCheckPasswordResponse> {
        return AccountCheckPasswordRequest(password, firstName, lastName, birthday, phone)
            .toSingle()
            .map(mapper::mapCheckPassword)
    }

    override fun getAccountToggles(toggles: List<String>): Single<AccountToggles> {
        return AccountGetTogglesRequest(toggles)
            .toSingle()
            .map(mapper::mapToggles)
    }

    override fun checkBirthday(birthday: String): Single<Boolean> {
        // No map step: the Boolean comes straight from the request's own parsing.
        return AccountCheckBirthdayRequest(birthday).toSingle()
    }

    override fun sendGetProfileShortInfo(
        accessToken: String?,
        superappToken: String?,
    ): Single<AccountInfo> {
        return AccountGetProfileShortInfoRequest(accessToken, superappToken)
            .toSingle()
            .map(mapper::mapUserSettings)
    }

    override fun getProfilesSwitcherInfo(): Single<AccountGetProfilesSwitcherInfoResponseDto> {
        // Returns the generated DTO as is, unlike the per-app variant below, which takes an appId
        // and flattens the users.
        return AccountGetProfilesSwitcherInfoRequest().toSingle()
    }

    /**
     * Shares getAppAccounts with getProfileAccounts, so the two methods behave identically.
     */
    override fun getProfileSwitcherInfo(appId: Long): Observable<AccountContact> {
        return getAppAccounts(appId)
    }

    override fun getProfileAccounts(appId: Long): Observable<AccountContact> {
        return getAppAccounts(appId)
    }

    override fun initPasswordCheck(satToken: String?): Single<InitPasswordCheckResponse> {
        // toIntOrNull turns a client id that is not a valid Int, such as one above Int range like
        // "3000000000", into null, so the request is built without it instead of throwing.
        return AuthApiFactory.createAuthApi()
            .initPasswordCheck(clientId = SuperappApiCore.clientId.toIntOrNull(), token = satToken)
            .toRequest()
            .toSingle()
            .map(mapper::mapInitPasswordCheck)
    }

    override fun checkAccess(
        smsCode: String?,
        password: String?,
        satToken: String?,
    ): Single<CheckAccessResponse> {
        // Only the token of the answer is kept; every other field of the auth response is dropped
        // here.
        return AuthApiFactory.createAuthApi()
            .checkAccess(
                clientId = SuperappApiCore.clientId.toIntOrNull(),
                token = satToken,
                password = password,
                code = smsCode
            )
            .toRequest()
            .toSingle()
            .map { response -> CheckAccessResponse(response.token) }
    }

    override fun sendGetAccessToken(
        appId: Long,
        args: OAuthParams,
        tokenKey: String?,
    ): Observable<WebAuthAnswer> {
        // Unlike the other methods, this one targets SuperappApiCore.oAuthUrl through
        // GetAccessTokenCommand, run by WebAuthExtensions.observe with the shared api manager;
        // tokenKey is passed through as given, null included.
        return WebAuthExtensions.observe(
            GetAccessTokenCommand(SuperappApiCore.oAuthUrl, appId, args, tokenKey),
            SuperappApiCore.getApiManager()
        )
    }

    /**
     * One entry for each account of the mini app's profile switcher.
     */
    private fun getAppAccounts(appId: Long): Observable<AccountContact> {
        // flatMapIterable emits one AccountContact for each element of response.users in order, so
        // an empty users list completes the stream without items.
        return AccountGetProfilesSwitcherInfoRequest(appId)
            .toObservable()
            .flatMapIterable { response -> response.users.map { AccountContact() } }
    }
}
