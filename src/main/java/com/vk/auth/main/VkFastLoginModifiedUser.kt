/*
 * Pairs a silent-auth user with optional modified profile data and writes both to a stream so they
 * can be parcelled. CREATOR reads the fields back in the same order that serializeTo writes them.
 */
package com.vk.auth.main

import com.vk.core.serialize.Serializer
import com.vk.silentauth.SilentAuthInfo
import kotlin.jvm.JvmField

data class VkFastLoginModifiedUser(
    private val user: SilentAuthInfo,
    val modifyInfo: VkFastLoginModifyInfo?
) : Serializer.StreamParcelableAdapter() {

    /**
     * The order must match createFromSerializer: user first, then modifyInfo.
     */
    override fun serializeTo(internal: Serializer) {
        internal.writeParcelable(user)
        internal.writeParcelable(modifyInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkFastLoginModifiedUser> =
            object : Serializer.Creator<VkFastLoginModifiedUser> {
                override fun createFromSerializer(s: Serializer): VkFastLoginModifiedUser {
                    // The user is asserted non-null, so a stream without one fails here, while a
                    // missing modifyInfo simply stays null.
                    val user = s.readParcelable<SilentAuthInfo>(SilentAuthInfo::class.java.classLoader)!!
                    val modifyInfo =
                        s.readParcelable<VkFastLoginModifyInfo>(VkFastLoginModifyInfo::class.java.classLoader)
                    return VkFastLoginModifiedUser(user, modifyInfo)
                }

                override fun newArray(size: Int): Array<VkFastLoginModifiedUser?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
