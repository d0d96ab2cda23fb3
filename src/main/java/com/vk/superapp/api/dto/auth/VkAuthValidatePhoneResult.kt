package com.vk.superapp.api.dto.auth

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * The answer of auth.validatePhone: the validation session id, how the code is delivered now and
 * on resend, the resend delay and the code length.
 */
data class VkAuthValidatePhoneResult(
    val sid: String,
    val phone: String,
    val validationType: ValidationType?,
    val validationResend: ValidationType?,
    val delay: Int,
    val codeLength: Int,
    val email: String?
) : Serializer.StreamParcelableAdapter() {

    /**
     * The server name of [validationType], or null when it is unknown.
     */
    val validationTypeName: String?
        get() = validationType?.value

    /**
     * The delivery channel of the code; each value is the name the server sends.
     */
    enum class ValidationType(val value: String) {
        VALIDATION_TYPE_SMS("sms"),
        VALIDATION_TYPE_IVR("ivr"),
        VALIDATION_TYPE_CALL_RESET("callreset"),
        VALIDATION_TYPE_PUSH("push"),
        VALIDATION_TYPE_EMAIL("email");

        companion object {
            /**
             * A missing or unknown name gives null.
             */
            fun fromValue(value: String?): ValidationType? = values().firstOrNull { it.value == value }
        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeString(sid)
        s.writeString(phone)
        s.writeString(validationType?.value)
        s.writeString(validationResend?.value)
        s.writeInt(delay)
        s.writeInt(codeLength)
        s.writeString(email)
    }

    companion object {
        private const val DEFAULT_DELAY = 60
        private const val DEFAULT_CODE_LENGTH = 6

        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthValidatePhoneResult> {
            // Read in the order serializeTo writes.
            override fun createFromSerializer(s: Serializer): VkAuthValidatePhoneResult {
                return VkAuthValidatePhoneResult(
                    sid = s.readString()!!,
                    phone = s.readString()!!,
                    validationType = ValidationType.fromValue(s.readString()),
                    validationResend = ValidationType.fromValue(s.readString()),
                    delay = s.readInt(),
                    codeLength = s.readInt(),
                    email = s.readString()
                )
            }

            override fun newArray(size: Int): Array<VkAuthValidatePhoneResult?> = arrayOfNulls(size)
        }

        /**
         * Reads the `response` object of auth.validatePhone; absent strings become empty, an
         * absent delay or code length takes the usual default.
         */
        fun fromJson(json: JSONObject): VkAuthValidatePhoneResult {
            return VkAuthValidatePhoneResult(
                sid = json.optString("sid"),
                phone = json.optString("phone"),
                validationType = ValidationType.fromValue(json.optString("validation_type")),
                validationResend = ValidationType.fromValue(json.optString("validation_resend")),
                delay = json.optInt("delay", DEFAULT_DELAY),
                codeLength = json.optInt("code_length", DEFAULT_CODE_LENGTH),
                email = json.optString("email").ifEmpty { null }
            )
        }
    }
}
