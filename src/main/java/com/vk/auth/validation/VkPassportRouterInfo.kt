package com.vk.auth.validation

import com.vk.auth.main.VkAuthMetaInfo
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthCredentials

/**
 * What the passport (deactivated profile) screen needs: the access token of the deactivated
 * user, the credentials that were entered, if any, and the meta info of the auth flow.
 */
data class VkPassportRouterInfo(
    val token: String,
    val authCredentials: VkAuthCredentials?,
    val meta: VkAuthMetaInfo
) : Serializer.StreamParcelableAdapter() {

    /**
     * The write order must match the read order in CREATOR.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(token)
        s.writeParcelable(authCredentials)
        s.writeParcelable(meta)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<VkPassportRouterInfo> {
            // token and meta are always written non-null; the credentials may be null.
            override fun createFromSerializer(s: Serializer): VkPassportRouterInfo =
                VkPassportRouterInfo(
                    token = s.readString()!!,
                    authCredentials = s.readParcelable(VkAuthCredentials::class.java.classLoader),
                    meta = s.readParcelable<VkAuthMetaInfo>(VkAuthMetaInfo::class.java.classLoader)!!
                )

            override fun newArray(size: Int) = arrayOfNulls<VkPassportRouterInfo>(size)
        }
    }
}
