/*
 * Declares the account operations of the superapp API as Rx streams: password, birthday and access
 * checks, a toggle lookup, the short profile, the profile switcher lists and an app access token.
 * Single-answer calls return Single, while the per-app account lists and the token call return
 * Observable.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.account.dto.AccountGetProfilesSwitcherInfoResponseDto
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.AccountContact
import com.vk.superapp.api.dto.account.AccountInfo
import com.vk.superapp.api.dto.account.AccountToggles
import com.vk.superapp.api.dto.auth.CheckAccessResponse
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import com.vk.superapp.api.states.OAuthParams
import com.vk.superapp.core.api.models.WebAuthAnswer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface AccountContract {
    fun checkAccountPassword(
        password: String,
        firstName: String,
        lastName: String,
        birthday: String,
        phone: String,
    ): Single<AccountCheckPasswordResponse>

    fun getAccountToggles(toggles: List<String>): Single<AccountToggles>
    fun checkBirthday(birthday: String): Single<Boolean>
    /**
     * Both tokens default to null, and AccountContractImpl passes them unchanged to
     * AccountGetProfileShortInfoRequest.
     */
    fun sendGetProfileShortInfo(
        accessToken: String? = null,
        superappToken: String? = null,
    ): Single<AccountInfo>

    fun getProfilesSwitcherInfo(): Single<AccountGetProfilesSwitcherInfoResponseDto>
    /**
     * In AccountContractImpl both this call and getProfileAccounts go through the same request, so
     * for one appId they give the same stream.
     */
    fun getProfileSwitcherInfo(appId: Long): Observable<AccountContact>
    fun getProfileAccounts(appId: Long): Observable<AccountContact>
    fun initPasswordCheck(satToken: String?): Single<InitPasswordCheckResponse>
    /**
     * All three inputs default to null; the implementation adds the client id from SuperappApiCore
     * and keeps only the returned token.
     */
    fun checkAccess(
        smsCode: String? = null,
        password: String? = null,
        satToken: String? = null,
    ): Single<CheckAccessResponse>
    fun sendGetAccessToken(
        appId: Long,
        args: OAuthParams,
        tokenKey: String? = null,
    ): Observable<WebAuthAnswer>
}
