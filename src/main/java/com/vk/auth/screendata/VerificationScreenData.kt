package com.vk.auth.screendata

import android.os.Parcelable
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import kotlinx.parcelize.Parcelize

/**
 * What the code verification screen confirms: a phone number, a login whose phone is hidden, or an
 * e-mail. [sid] is the validation session; a repeated validation replaces it ([updateSid]) together
 * with the server's answer ([setValidatePhoneResult]).
 */
sealed class VerificationScreenData : Parcelable {

    /** The number to send the code to, as entered; null when the screen confirms no phone. */
    abstract val phone: String?

    abstract var sid: String

    /** The last answer of the phone validation, or null before the first one. */
    abstract var validateResult: VkAuthValidatePhoneResult?

    fun updateSid(sid: String) {
        this.sid = sid
    }

    fun setValidatePhoneResult(result: VkAuthValidatePhoneResult) {
        validateResult = result
    }

    /**
     * A phone number: [phone] as entered, [phoneMask] as shown; [isAuth] when the code signs in
     * rather than confirms a new number.
     */
    @Parcelize
    data class Phone(
        override val phone: String,
        val phoneMask: String,
        override var sid: String,
        val isAuth: Boolean = false,
        override var validateResult: VkAuthValidatePhoneResult? = null,
        val isOAuthConnectAvailable: Boolean = false,
        val isEmailAvailable: Boolean = false,
        val availableLoginByPassword: Boolean = false
    ) : VerificationScreenData()

    /**
     * A login whose phone the server knows: [loginMask] is what the screen shows of it.
     */
    @Parcelize
    data class Login(
        val login: String,
        val loginMask: String,
        override var sid: String,
        val isEmailAvailable: Boolean = false,
        val isOAuthConnectAvailable: Boolean = false,
        override var validateResult: VkAuthValidatePhoneResult? = null
    ) : VerificationScreenData() {
        override val phone: String?
            get() = null
    }

    /**
     * An e-mail the code is sent to instead of the phone.
     */
    @Parcelize
    data class Email(
        val email: String,
        override var sid: String,
        override var validateResult: VkAuthValidatePhoneResult? = null
    ) : VerificationScreenData() {
        override val phone: String?
            get() = null
    }
}
