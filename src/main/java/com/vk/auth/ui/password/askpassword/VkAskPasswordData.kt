/*
 * A sealed, parcelable base for the data behind the ask-password screens, with a nested User
 * record holding an optional name, phone and avatar.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

sealed class VkAskPasswordData : Serializer.StreamParcelableAdapter() {

    /**
     * User extends the serializer adapter directly and is not itself a VkAskPasswordData.
     */
    class User(
        val fullName: String?,
        val phone: String?,
        val avatar: String?
    ) : Serializer.StreamParcelableAdapter() {
        /**
         * Writes the three strings in the fixed order createFromSerializer reads them; changing
         * one order without the other swaps the fields.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(fullName)
            s.writeString(phone)
            s.writeString(avatar)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<User> = object : Serializer.Creator<User> {
                override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)

                override fun createFromSerializer(s: Serializer): User {
                    return User(
                        fullName = s.readString(),
                        phone = s.readString(),
                        avatar = s.readString(),
                    )
                }
            }
        }
    }
}
