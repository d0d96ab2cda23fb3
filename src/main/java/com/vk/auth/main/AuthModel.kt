/*
 * Declares what the auth screens need from the host: phone and country rules, email and password
 * limits, terms and privacy links, and email-ads consent. It also declares the sign-up and
 * avatar-upload calls, both made with an AuthResult.
 */
package com.vk.auth.main

import android.net.Uri
import com.vk.auth.api.models.AuthResult
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import java.util.regex.Pattern
import io.reactivex.rxjava3.core.Observable

interface AuthModel {

    fun getLastPhone(): String

    fun getPhoneLength(): Int

    fun getDefaultPhone(): String

    fun getPhonePattern(): Pattern

    fun getCountries(): Observable<List<Country>>

    fun getDefaultCountry(): Country

    val isEmailRequired: Boolean

    fun getEmailPattern(): Pattern

    fun getPasswordMinLength(): Int

    fun isTermsRequired(): Boolean

    /**
     * Returns a supplier; callers invoke it to get the current links.
     */
    fun getTermsLinks(): () -> List<TermsLink>

    /**
     * The default is read from getDefaultCountry on each call, so both link getters follow the
     * current default country when no code is passed.
     */
    fun getTermsLink(countryIsoCode: String = getDefaultCountry().isoCode): String

    fun getPrivacyLink(countryIsoCode: String = getDefaultCountry().isoCode): String

    fun getEmailAdsAcceptance(): EmailAdsAcceptance

    fun setEmailAdsAcceptance(emailAdsAcceptance: EmailAdsAcceptance)

    fun signUp(authResult: AuthResult): Observable<VkAuthExchangeLoginData>

    fun uploadAvatar(authResult: AuthResult, avatarFileUri: Uri)

    fun getVerifyInfo(): VkClientLibverifyInfo

    /**
     * The client id of the app at the public-services sign-in (VkOAuthManager puts it into that
     * sign-in's request).
     */
    fun getEsiaClientId(): String

    enum class EmailAdsAcceptance { UNKNOWN, ACCEPTED, NOT_ACCEPTED }

}
