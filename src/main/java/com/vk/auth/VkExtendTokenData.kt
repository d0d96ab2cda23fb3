/*
 * Sealed type with two singleton cases telling how a token extension began, serializable through
 * the stream Serializer. The cases carry no state, so nothing is written and each CREATOR returns
 * its singleton when reading.
 */
package com.vk.auth

import com.vk.core.serialize.Serializer

sealed class VkExtendTokenData : Serializer.StreamParcelable {

    /**
     * Both creators read nothing back, so any data written here would be left unread in the
     * stream.
     */
    override fun serializeTo(s: Serializer) {
        // do nothing
    }

    object EnterByLoginPassword : VkExtendTokenData() {

        @JvmField
        val CREATOR = object : Serializer.Creator<EnterByLoginPassword> {
            override fun createFromSerializer(s: Serializer): EnterByLoginPassword {
                return EnterByLoginPassword
            }

            override fun newArray(size: Int): Array<EnterByLoginPassword?> {
                return arrayOfNulls(size)
            }
        }
    }

    object SignUp : VkExtendTokenData() {

        @JvmField
        val CREATOR = object : Serializer.Creator<SignUp> {
            override fun createFromSerializer(s: Serializer): SignUp {
                return SignUp
            }

            override fun newArray(size: Int): Array<SignUp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
