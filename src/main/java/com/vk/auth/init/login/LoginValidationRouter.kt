/*
 * Builds verification screen data from a phone validation result and passes it to
 * ValidatePhoneHelper.routeSignUpPayload with the given SignUpRouter. showPhoneVerification
 * prepares both a libverify screen and a phone verification screen, wrapped with BY_PHONE meta
 * info. showLoginVerification sends only a login verification screen showing a masked phone. Both
 * methods take the sid from the validation result, and both mark email and OAuth connect as
 * available.
 */
package com.vk.auth.init.login

import android.content.Context
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.main.AuthModel
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class LoginValidationRouter(
    private val context: Context,
    private val signUpModel: AuthModel,
    private val signUpRouter: SignUpRouter
) {
    /**
     * availableLoginByPassword is passed to both the libverify data and the phone screen data, so
     * the two screens agree on it.
     */
    fun showPhoneVerification(
        phone: String,
        checkPhone: VkAuthValidatePhoneResult,
        availableLoginByPassword: Boolean
    ) {
        val libverifyScreenData = ValidatePhoneHelper.createLibverifyScreenData(
            appContext = context,
            phone = phone,
            response = checkPhone,
            availableLoginByPassword = availableLoginByPassword
        )
        // phone keeps the number as entered. phoneMask is the version formatted for display.
        val verificationScreenData = VerificationScreenData.Phone(
            phone = phone,
            phoneMask = VkPhoneFormatUtils.formatPhone(
                context = context,
                phone = phone,
                mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
            ),
            sid = checkPhone.sid,
            validateResult = checkPhone,
            isOAuthConnectAvailable = true,
            isEmailAvailable = true,
            availableLoginByPassword = availableLoginByPassword
        )
        // The first argument is false; the same sid is set here and inside verificationScreenData.
        val routerInfo = VkValidatePhoneRouterInfo(
            false,
            verificationScreenData,
            checkPhone.sid,
            libverifyScreenData,
            VkAuthMetaInfo(authSource = SilentAuthSource.BY_PHONE)
        )
        ValidatePhoneHelper.routeSignUpPayload(
            router = signUpRouter,
            vkValidatePhoneRouterInfo = routerInfo
        )
    }

    fun showLoginVerification(login: String, checkPhone: VkAuthValidatePhoneResult) {
        // maskWithMiddleDots may return null, in which case the login is shown as given.
        val loginString = VkPhoneFormatUtils.maskWithMiddleDots(checkPhone.phone)
        val screenData = VerificationScreenData.Login(
            login = login,
            loginMask = loginString ?: login,
            sid = checkPhone.sid,
            isEmailAvailable = true,
            isOAuthConnectAvailable = true
        )
        ValidatePhoneHelper.routeSignUpPayload(
            router = signUpRouter,
            verificationScreenData = screenData,
        )
    }
}
