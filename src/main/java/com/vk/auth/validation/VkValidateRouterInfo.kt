/*
 * Carries the data for validation routing screens, either entering a phone or entering an SMS
 * code, along with a shared sid, origin flags and an optional VkAuthValidatePhoneResult. The base
 * serializeTo writes sid, isFromDialog, isAuth and result in that order. EnterSmsCode appends
 * phoneMask after them. Both CREATORs read the fields back in the same sequence, so any new field
 * must be added to both sides at the same position.
 */
package com.vk.auth.validation

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

sealed class VkValidateRouterInfo(
    val sid: String,
    val isFromDialog: Boolean,
    val isAuth: Boolean,
    val result: VkAuthValidatePhoneResult?
) : Serializer.StreamParcelableAdapter() {

    /**
     * Does not override serializeTo, so its stream holds only the four base fields.
     */
    class EnterPhone(
        sid: String,
        isFromDialog: Boolean,
        isAuth: Boolean,
        validatePhoneResult: VkAuthValidatePhoneResult? = null
    ) : VkValidateRouterInfo(
        sid = sid,
        isFromDialog = isFromDialog,
        isAuth = isAuth,
        result = validatePhoneResult
    ) {
        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<EnterPhone> = object : Serializer.Creator<EnterPhone> {
                // Named arguments are evaluated in the order written, so the reads follow sid,
                // isFromDialog, isAuth, result, just as the base writes them. The cast to a
                // nullable type allows a missing result.
                override fun createFromSerializer(s: Serializer): EnterPhone = EnterPhone(
                    sid = s.readString()!!,
                    isFromDialog = s.readBoolean(),
                    isAuth = s.readBoolean(),
                    validatePhoneResult = s.readParcelable(VkAuthValidatePhoneResult::class.java.classLoader) as VkAuthValidatePhoneResult?
                )

                override fun newArray(size: Int): Array<EnterPhone?> = arrayOfNulls(size)
            }
        }
    }

    class EnterSmsCode(
        sid: String,
        isFromDialog: Boolean,
        isAuth: Boolean,
        validatePhoneResult: VkAuthValidatePhoneResult? = null,
        val phoneMask: String
    ) : VkValidateRouterInfo(
        sid = sid,
        isFromDialog = isFromDialog,
        isAuth = isAuth,
        result = validatePhoneResult
    ) {

        /**
         * super runs first, so phoneMask lands after the base fields. The CREATOR reads it last
         * for that reason.
         */
        override fun serializeTo(serializer: Serializer) {
            super.serializeTo(serializer)
            serializer.writeString(phoneMask)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<EnterSmsCode> = object : Serializer.Creator<EnterSmsCode> {
                override fun createFromSerializer(s: Serializer): EnterSmsCode = EnterSmsCode(
                    sid = s.readString()!!,
                    isFromDialog = s.readBoolean(),
                    isAuth = s.readBoolean(),
                    validatePhoneResult = s.readParcelable(VkAuthValidatePhoneResult::class.java.classLoader) as VkAuthValidatePhoneResult?,
                    phoneMask = s.readString()!!
                )

                override fun newArray(size: Int): Array<EnterSmsCode?> = arrayOfNulls(size)
            }
        }
    }

    override fun serializeTo(serializer: Serializer) {
        serializer.writeString(sid)
        serializer.writeBoolean(isFromDialog)
        serializer.writeBoolean(isAuth)
        // The result is the final base field. Anything a subclass writes after calling super
        // follows it in the stream.
        serializer.writeParcelable(result)
    }
}
