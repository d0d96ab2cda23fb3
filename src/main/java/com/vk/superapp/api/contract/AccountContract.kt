package com.vk.superapp.api.contract

import com.vk.api.generated.account.dto.AccountGetProfilesSwitcherInfoResponseDto
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.AccountContact
import com.vk.superapp.api.dto.account.AccountInfo2
import com.vk.superapp.api.dto.account.AccountToggles
import com.vk.superapp.api.dto.auth.CheckAccessResponse
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import com.vk.superapp.api.states.OAuthParams
import com.vk.superapp.core.api.models.WebAuthAnswer
import l5.Observable
import l5.r_2

interface AccountContract {
    fun checkAccountPassword(
        password: String,
        firstName: String,
        lastName: String,
        birthday: String,
        phone: String,
    ): r_2<AccountCheckPasswordResponse>

    fun getAccountToggles(toggles: List<String>): r_2<AccountToggles>
    fun checkBirthday(birthday: String): r_2<Boolean>
    /**
     * Both tokens default to null, so the caller picks which one to authenticate with.
     */
    fun sendGetProfileShortInfo(
        accessToken: String? = null,
        superappToken: String? = null,
    ): r_2<AccountInfo2>

    fun getProfilesSwitcherInfo(): r_2<AccountGetProfilesSwitcherInfoResponseDto>
    fun getProfileSwitcherInfo(appId: Long): Observable<AccountContact>
    fun getProfileAccounts(appId: Long): Observable<AccountContact>
    /**
     * The satToken from this call starts the password check that checkAccess then completes.
     */
    fun initPasswordCheck(satToken: String): r_2<InitPasswordCheckResponse>
    /**
     * All three are optional, so the caller passes whichever proof is available.
     */
    fun checkAccess(
        smsCode: String? = null,
        password: String? = null,
        satToken: String? = null,
    ): r_2<CheckAccessResponse>
    /**
     * tokenKey defaults to null when no particular token key is asked for.
     */
    fun sendGetAccessToken(
        appId: Long,
        args: OAuthParams,
        tokenKey: String? = null,
    ): Observable<WebAuthAnswer>
}
