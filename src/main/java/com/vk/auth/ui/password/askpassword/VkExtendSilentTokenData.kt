package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentTokenProviderInfo

/**
 * Asks the password of user [uid] to extend the silent tokens of [providers]; [sid] is the uuid
 * the tokens were issued with.
 */
class VkExtendSilentTokenData(
    val uid: UserId,
    val sid: String,
    val providers: List<SilentTokenProviderInfo>,
) : VkAskPasswordData() {

    /**
     * The field order must match createFromSerializer.
     */
    override fun serializeTo(s: Serializer) {
        s.writeParcelable(uid)
        s.writeString(sid)
        s.writeParcelableList(providers)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkExtendSilentTokenData> = object : Serializer.Creator<VkExtendSilentTokenData> {
            override fun newArray(size: Int): Array<VkExtendSilentTokenData?> = arrayOfNulls(size)

            override fun createFromSerializer(s: Serializer): VkExtendSilentTokenData {
                return VkExtendSilentTokenData(
                    uid = s.readParcelable(UserId::class.java.classLoader)!!,
                    sid = s.readString()!!,
                    providers = s.readParcelableList<SilentTokenProviderInfo>(SilentTokenProviderInfo::class.java.classLoader).orEmpty(),
                )
            }
        }
    }
}
