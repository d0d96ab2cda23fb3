/*
 * Turns a phone-check response or a PhoneValidationRequiredException into one of a sealed set of
 * phone-validation states, and writes and reads those states through Serializer. The base
 * serializeTo writes only isAuth, and each subclass with fields writes them first and then calls
 * super, so the flag always ends its stream. Each CREATOR reads back in that same order. Unknown
 * is a singleton whose CREATOR consumes the flag and returns the shared instance.
 */
package com.vk.auth.validation

import com.vk.auth.validation.internal.PhoneValidationContract.SkipBehaviour
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneCheckResponse
import com.vk.superapp.api.exceptions.AuthException

sealed class VkValidatePhoneInfo(
    val isAuth: Boolean = false
) : Serializer.StreamParcelableAdapter() {

    companion object Factory {

        /**
         * Picks a subclass by status code, for example status 5 gives ConfirmPhone with UNLINK and
         * status 3 the same with NOTHING. Any code outside 0 to 5 falls to the Unknown singleton.
         * No branch here passes isAuth as true, so every result from this path has isAuth false.
         */
        fun fromResponse(response: VkAuthValidatePhoneCheckResponse): VkValidatePhoneInfo {
            return when (response.status) {
                0 -> {
                    PhoneRequired(response.sid)
                }
                1 -> {
                    Instant(response.phoneMask, response.sid)
                }
                5 -> {
                    ConfirmPhone(response.phoneMask, response.sid, SkipBehaviour.UNLINK)
                }
                3 -> {
                    ConfirmPhone(response.phoneMask, response.sid, SkipBehaviour.NOTHING)
                }
                2 -> {
                    ConfirmPhone(response.phoneMask, response.sid, SkipBehaviour.LOGOUT)
                }
                4 -> {
                    Skip(false)
                }
                else -> Unknown.Instance
            }
        }

        /**
         * The instant flag is checked first. Otherwise a blank phone, such as one made only of
         * spaces, gives PhoneRequired, and any other phone gives ConfirmPhone with NOTHING. Every
         * branch sets isAuth to true.
         */
        fun fromException(e: AuthException.PhoneValidationRequiredException): VkValidatePhoneInfo {
            return if (e.instant) {
                Instant(e.phone, e.sid, true)
            } else {
                if (e.phone.isBlank()) {
                    PhoneRequired(e.sid, true)
                } else {
                    ConfirmPhone(e.phone, e.sid, SkipBehaviour.NOTHING, true)
                }
            }
        }
    }

    /**
     * The private constructor keeps Instance as the only object. Without its own serializeTo, it
     * writes just the base flag, which is false.
     */
    class Unknown private constructor() : VkValidatePhoneInfo() {

        companion object {
            val Instance = Unknown()

            @JvmField
            val CREATOR: Serializer.Creator<Unknown> = object : Serializer.Creator<Unknown> {
                // The isAuth boolean written by the base writeToStream is read and discarded here.
                override fun createFromSerializer(s: Serializer): Unknown {
                    s.readBoolean()
                    return Instance
                }
                override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no fields of its own, so its stream is just the isAuth flag, which the CREATOR reads
     * back.
     */
    class Skip(isAuth: Boolean = false) : VkValidatePhoneInfo(isAuth) {

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<Skip> = object : Serializer.Creator<Skip> {
                override fun createFromSerializer(s: Serializer): Skip = Skip(s.readBoolean())
                override fun newArray(size: Int): Array<Skip?> = arrayOfNulls(size)
            }
        }
    }

    class PhoneRequired(
        val sid: String,
        isAuth: Boolean = false
    ) : VkValidatePhoneInfo(isAuth) {

        /**
         * sid goes before the base flag, so the CREATOR reads a string and then a boolean.
         * Swapping these two calls would misread the stream.
         */
        override fun serializeTo(serializer: Serializer) {
            serializer.writeString(sid)
            super.serializeTo(serializer)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<PhoneRequired> = object : Serializer.Creator<PhoneRequired> {
                override fun createFromSerializer(s: Serializer): PhoneRequired {
                    // The non-null assertion throws if the stream holds a null string where sid
                    // should be.
                    return PhoneRequired(s.readString()!!, s.readBoolean())
                }

                override fun newArray(size: Int): Array<PhoneRequired?> = arrayOfNulls(size)
            }
        }
    }

    class Instant(
        val phoneMask: String,
        val sid: String,
        isAuth: Boolean = false
    ) : VkValidatePhoneInfo(isAuth) {

        /**
         * The order phoneMask, sid, isAuth matches the argument order the CREATOR reads in,
         * because Kotlin evaluates arguments left to right.
         */
        override fun serializeTo(serializer: Serializer) {
            serializer.writeString(phoneMask)
            serializer.writeString(sid)
            super.serializeTo(serializer)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<Instant> = object : Serializer.Creator<Instant> {
                override fun createFromSerializer(s: Serializer): Instant {
                    return Instant(s.readString()!!, s.readString()!!, s.readBoolean())
                }

                override fun newArray(size: Int): Array<Instant?> = arrayOfNulls(size)
            }
        }
    }

    class ConfirmPhone(
        val phoneMask: String,
        val sid: String,
        val skipBehaviour: SkipBehaviour,
        isAuth: Boolean = false
    ) : VkValidatePhoneInfo(isAuth) {

        override fun serializeTo(serializer: Serializer) {
            serializer.writeString(phoneMask)
            serializer.writeString(sid)
            // The enum is stored by name. valueOf throws IllegalArgumentException if the read name
            // matches no SkipBehaviour constant.
            serializer.writeString(skipBehaviour.name)
            super.serializeTo(serializer)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<ConfirmPhone> = object : Serializer.Creator<ConfirmPhone> {
                override fun createFromSerializer(s: Serializer): ConfirmPhone {
                    val mask = s.readString()!!
                    val sid = s.readString()!!
                    val behaviour = SkipBehaviour.valueOf(s.readString()!!)
                    val isAuth = s.readBoolean()
                    return ConfirmPhone(mask, sid, behaviour, isAuth)
                }

                override fun newArray(size: Int): Array<ConfirmPhone?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds only the isAuth flag. Subclasses call this after writing their own fields, so the flag
     * is the last value in every stream.
     */
    override fun serializeTo(serializer: Serializer) {
        serializer.writeBoolean(isAuth)
    }
}
