/*
 * Holds the profile fields of one account and writes them as a user id followed by four strings,
 * which the CREATOR reads back in that exact order.
 */
package com.vk.auth.multiaccount

import com.vk.core.serialize.Serializer
import com.vk.dto.common.id.UserId
import kotlin.jvm.JvmField

data class MultiAccountUserData(
    val userId: UserId,
    val name: String,
    val avatar: String?,
    val phone: String?,
    val email: String?,
) : Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        // Changing this sequence changes the stream format and must be mirrored in
        // createFromSerializer.
        s.writeParcelable(userId)
        s.writeString(name)
        s.writeString(avatar)
        s.writeString(phone)
        s.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<MultiAccountUserData> {
            override fun createFromSerializer(s: Serializer): MultiAccountUserData {
                val userId = s.readParcelable<UserId>(UserId::class.java.classLoader)!!
                // userId and name are forced non-null, so a stream holding null for either throws;
                // avatar, phone and email pass null through.
                val name = s.readString()!!
                val avatar = s.readString()
                val phone = s.readString()
                val email = s.readString()
                return MultiAccountUserData(userId, name, avatar, phone, email)
            }

            override fun newArray(i: Int): Array<MultiAccountUserData?> = arrayOfNulls(i)
        }
    }
}
