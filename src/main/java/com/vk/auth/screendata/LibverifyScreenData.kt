package com.vk.auth.screendata

import android.content.Context
import android.os.Parcelable
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.states.VkAuthState
import kotlinx.parcelize.Parcelize

/**
 * What the libverify check screen confirms: a phone being validated ([Phone]) or the phone of an
 * account signing in ([Auth]). [phone] is the number the screen shows, [sid] the validation
 * session.
 */
sealed class LibverifyScreenData : Parcelable {

    abstract val phone: String

    abstract val sid: String

    /**
     * A phone number validated by the server's answer [validatePhoneResult]: [autoLogin] signs in
     * once the code is confirmed, [useFlowWithoutPassword] skips the password step and
     * [availableLoginByPassword] offers the login by password instead.
     */
    @Parcelize
    data class Phone(
        override val phone: String,
        override val sid: String,
        val validatePhoneResult: VkAuthValidatePhoneResult,
        val autoLogin: Boolean,
        val useFlowWithoutPassword: Boolean,
        val availableLoginByPassword: Boolean
    ) : LibverifyScreenData()

    /**
     * The phone of an account signing in as [login]: the server gives only its [phoneMask], the
     * validation session [validationSid] and libverify's [externalId]; [authState] goes on once the
     * code is confirmed.
     */
    @Parcelize
    data class Auth(
        val login: String,
        val validationSid: String,
        val externalId: String?,
        val authState: VkAuthState,
        val phoneMask: String
    ) : LibverifyScreenData() {
        override val phone: String
            get() = phoneMask

        override val sid: String
            get() = validationSid
    }

    companion object {
        /**
         * The screen data of a phone validation answered by [validatePhoneResponse]; its sid is the
         * answer's.
         */
        @Suppress("UNUSED_PARAMETER")
        fun create(
            appContext: Context,
            phone: String,
            validatePhoneResponse: VkAuthValidatePhoneResult,
            autoLogin: Boolean = false,
            useFlowWithoutPassword: Boolean = false,
            availableLoginByPassword: Boolean = false
        ): LibverifyScreenData = Phone(
            phone = phone,
            sid = validatePhoneResponse.sid,
            validatePhoneResult = validatePhoneResponse,
            autoLogin = autoLogin,
            useFlowWithoutPassword = useFlowWithoutPassword,
            availableLoginByPassword = availableLoginByPassword
        )
    }
}
