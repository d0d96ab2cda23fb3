/*
 * Ask-password data for an email login. It always passes false for isPhoneSid and a null user to
 * the base, and adds an optional forced password that is serialized with login and sid.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

class VkAskPasswordEmailLoginData(
    login: String,
    sid: String? = null,
    private val forcedPassword: String? = null
) : VkAskPasswordForLoginData(login, sid, false, null) {

    companion object VkAskPasswordEmailLoginCompanion {
        @JvmField
        val CREATOR: Serializer.Creator<VkAskPasswordEmailLoginData> = object : Serializer.Creator<VkAskPasswordEmailLoginData> {
            override fun newArray(size: Int): Array<VkAskPasswordEmailLoginData?> = arrayOfNulls(size)

            // Reads login, sid and forcedPassword in the order serializeTo writes them; the !!
            // throws if a null login was read.
            override fun createFromSerializer(s: Serializer): VkAskPasswordEmailLoginData {
                return VkAskPasswordEmailLoginData(
                    login = s.readString()!!,
                    sid = s.readString(),
                    forcedPassword = s.readString()
                )
            }
        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeString(login)
        s.writeString(sid)
        s.writeString(forcedPassword)
    }
}
