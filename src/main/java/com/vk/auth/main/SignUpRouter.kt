package com.vk.auth.main

import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.verification.base.CodeState
import com.vk.superapp.api.states.VkAuthState

/**
 * Navigation of the sign-up flow: the auth screens of [AuthRouter] and the screens that only
 * sign-up opens.
 */
interface SignUpRouter : AuthRouter {

    /**
     * Opens the phone entry screen, where sign-up starts.
     */
    fun openPhoneEntry()

    /**
     * Opens the code check of a validation that may be skipped ([allowSkip]); [validationType]
     * names the way the code was sent, when the server gave it. Callers pass named arguments:
     * [allowSkip] comes before [codeState] so that the JVM signature differs from
     * [AuthRouter.openBaseCheck], which has the same parameter types otherwise.
     */
    fun openBaseCheck(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        allowSkip: Boolean,
        codeState: CodeState,
        validationType: String? = null,
    )

    fun openLibverifyConfirmNumber(data: LibverifyScreenData)

    fun openVerificationScreen(data: VerificationScreenData)

    fun openValidatePhone(routerInfo: VkValidatePhoneRouterInfo)

    /**
     * The data screens of sign-up, in the order [SignUpConfig] gives them.
     */
    enum class DataScreen {
        PHONE,
        NAME,
        PASSWORD,
    }
}
