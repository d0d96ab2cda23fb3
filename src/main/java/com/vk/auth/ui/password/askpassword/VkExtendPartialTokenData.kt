package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

/**
 * Asks the password to extend the partial access [token] of user [uid]; [sid] is the library
 * version code the token was issued under, and [url] the page to open instead of the password
 * screen, when there is one.
 */
class VkExtendPartialTokenData(
    val token: String,
    val uid: String,
    val sid: Int,
    val url: String? = null,
) : VkAskPasswordData() {

    /**
     * The field order must match createFromSerializer.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(token)
        s.writeString(uid)
        s.writeInt(sid)
        s.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkExtendPartialTokenData> = object : Serializer.Creator<VkExtendPartialTokenData> {
            override fun newArray(size: Int): Array<VkExtendPartialTokenData?> = arrayOfNulls(size)

            override fun createFromSerializer(s: Serializer): VkExtendPartialTokenData {
                return VkExtendPartialTokenData(
                    token = s.readString()!!,
                    uid = s.readString()!!,
                    sid = s.readInt(),
                    url = s.readString(),
                )
            }
        }
    }
}
