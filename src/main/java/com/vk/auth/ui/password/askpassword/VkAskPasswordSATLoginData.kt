package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

/**
 * Asks the password of [login] for a login with a silent auth token of the account (shown as
 * [user]).
 */
class VkAskPasswordSATLoginData(
    login: String,
    sid: String?,
    isPhoneSid: Boolean,
    user: VkAskPasswordData.User?,
) : VkAskPasswordForLoginData(login, sid, isPhoneSid, user) {

    /**
     * The field order must match createFromSerializer.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(login)
        s.writeString(sid)
        s.writeBoolean(isPhoneSid)
        s.writeParcelable(user)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkAskPasswordSATLoginData> = object : Serializer.Creator<VkAskPasswordSATLoginData> {
            override fun newArray(size: Int): Array<VkAskPasswordSATLoginData?> = arrayOfNulls(size)

            override fun createFromSerializer(s: Serializer): VkAskPasswordSATLoginData {
                return VkAskPasswordSATLoginData(
                    login = s.readString()!!,
                    sid = s.readString(),
                    isPhoneSid = s.readBoolean(),
                    user = s.readParcelable(VkAskPasswordData.User::class.java.classLoader),
                )
            }
        }
    }
}
