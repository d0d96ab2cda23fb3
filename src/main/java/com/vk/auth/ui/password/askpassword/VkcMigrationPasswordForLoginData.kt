package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

/**
 * Asks the password of the account [user] chosen for the migration, logging in by [sid].
 */
class VkcMigrationPasswordForLoginData(
    val sid: String,
    val user: VkAskPasswordData.User?,
) : VkAskPasswordData() {

    /**
     * The field order must match createFromSerializer.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(sid)
        s.writeParcelable(user)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkcMigrationPasswordForLoginData> = object : Serializer.Creator<VkcMigrationPasswordForLoginData> {
            override fun newArray(size: Int): Array<VkcMigrationPasswordForLoginData?> = arrayOfNulls(size)

            override fun createFromSerializer(s: Serializer): VkcMigrationPasswordForLoginData {
                return VkcMigrationPasswordForLoginData(
                    sid = s.readString()!!,
                    user = s.readParcelable(VkAskPasswordData.User::class.java.classLoader),
                )
            }
        }
    }
}
