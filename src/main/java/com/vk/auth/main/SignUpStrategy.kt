package com.vk.auth.main

import androidx.fragment.app.FragmentActivity
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.utils.CodeStateMapper
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel

/**
 * Drives the steps of one sign-up: it keeps what each step gives in [dataHolder] and opens the
 * next screen through [router]. Built by [SignUpSession.SignUpSessionBuilder] with the session's
 * holder, router and [SignUpConfig].
 */
open class SignUpStrategy(
    private val activity: FragmentActivity,
    private val dataHolder: SignUpDataHolder,
    private val router: SignUpRouter,
    private val strategyInfo: SignUpConfig
) {

    /**
     * Sign-up starts on the phone entry screen; what callers set on the data holder before (for
     * example that a password is required) is kept.
     */
    open fun startSignUp() {
        router.openPhoneEntry()
    }

    /**
     * The server asks for a sign-up in the session [sid]: the fields it names (the defaults when it
     * names none) and what it already knows of them are kept, and the sign-up starts. This strategy's
     * steps start the same way whether or not the sign-up is forced, and none of them reports to
     * [authFlowObserver] before its own screens finish.
     */
    open fun handleSignUp(
        signUpFields: List<SignUpField>,
        sid: String,
        signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        authFlowObserver: AuthFlowObserver,
        isForceSignUp: Boolean
    ) {
        dataHolder.sessionId = sid
        if (signUpFields.isNotEmpty()) {
            dataHolder.requiredFields = signUpFields
        }
        dataHolder.incompleteFields = signUpIncompleteFieldsModel
        startSignUp()
    }

    /**
     * The server asks to confirm the phone of the account through the sign-in with the phone: the
     * flow's meta info is kept for the sign-in that follows, and phone entry opens.
     */
    open fun startPhoneOAuth(phoneMask: String, authMetaInfo: VkAuthMetaInfo) {
        dataHolder.setAuthMetaInfo(authMetaInfo)
        router.openPhoneEntry()
    }

    /**
     * The phone passed its check: country and number are kept for the later steps, and the code
     * sent for it is asked for, starting in the state the server's answer describes.
     */
    open fun onPhoneValidated(country: Country?, phone: String, result: VkAuthValidatePhoneResult) {
        dataHolder.country = country
        dataHolder.phone = phone
        router.openPhoneValidation(
            phone = phone,
            phoneMask = VkPhoneFormatUtils.formatPhone(activity, phone),
            validationSid = result.sid,
            isAuth = false,
            initialCodeState = CodeStateMapper.apiResponseToCodeState(result),
            isFromDialog = false
        )
    }
}
