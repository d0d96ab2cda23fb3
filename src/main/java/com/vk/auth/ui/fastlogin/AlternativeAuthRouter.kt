/*
 * Declares the navigation the fast-login flow uses to reach email verification, password login or
 * an alternative-auth screen, on top of the phone routing inherited from PhoneRouterListener.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.ui.password.askpassword.VkAskPasswordEmailLoginData
import com.vk.auth.validation.PhoneRouterListener

interface AlternativeAuthRouter : PhoneRouterListener {
    fun openEmailVerification(validationData: VerificationScreenData.Email) : Unit
    fun openPasswordLogin(data: VkAskPasswordEmailLoginData) : Unit
    fun showAlternativeAuth(data: AlternativeAuthData) : Unit

    /**
     * Every field has a default, so callers set only what applies: by default there is no
     * secondary or external service, no prefilled phone, email login is off and both flags for
     * logo and header are false.
     */
    data class AlternativeAuthData(
        val secondaryAuth: VkOAuthService? = null,
        val externalServices: List<VkOAuthService> = emptyList(),
        val preFillCountry: Country? = null,
        val preFillPhoneWithoutCode: String? = null,
        val validatePhoneSid: String? = null,
        val authMetaInfo: VkAuthMetaInfo? = null,
        val isEmailAvailable: Boolean = false,
        val loginSource: String? = null,
        val removeVkcLogo: Boolean = false,
        val isHeaderHide: Boolean = false
    )
}
