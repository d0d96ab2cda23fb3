package com.vk.auth.validation

import com.vk.auth.main.VkAuthMetaInfo
import com.vk.core.serialize.Serializer
import com.vk.superapp.core.api.models.BanInfo

/**
 * What the ban screen needs: the ban details from the server and the meta info of the auth flow.
 */
data class VkBanRouterInfo(
    val banInfo: BanInfo,
    val meta: VkAuthMetaInfo
) : Serializer.StreamParcelableAdapter() {

    /**
     * The write order must match the read order in CREATOR.
     */
    override fun serializeTo(s: Serializer) {
        s.writeParcelable(banInfo)
        s.writeParcelable(meta)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<VkBanRouterInfo> {
            // Both fields are always written non-null.
            override fun createFromSerializer(s: Serializer): VkBanRouterInfo =
                VkBanRouterInfo(
                    banInfo = s.readParcelable<BanInfo>(BanInfo::class.java.classLoader)!!,
                    meta = s.readParcelable<VkAuthMetaInfo>(VkAuthMetaInfo::class.java.classLoader)!!
                )

            override fun newArray(size: Int) = arrayOfNulls<VkBanRouterInfo>(size)
        }
    }
}
