/*
 * Bundles the data needed to route into phone validation and writes it through the stream
 * Serializer. serializeTo and CREATOR must handle fields in the same order: boolean flag,
 * verification data, sid, libverify data, meta info, forced password.
 */
package com.vk.auth

import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.core.serialize.Serializer

data class VkValidatePhoneRouterInfo(
    val killPreviousAuth: Boolean,
    val verificationScreenData: VerificationScreenData,
    val sid: String,
    val libverifyScreenData: LibverifyScreenData?,
    val authMetaInfo: VkAuthMetaInfo,
    val forcedPassword: String? = null
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeBoolean(killPreviousAuth)
        s.writeParcelable(verificationScreenData)
        s.writeString(sid)
        s.writeParcelable(libverifyScreenData)
        s.writeParcelable(authMetaInfo)
        s.writeString(forcedPassword)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<VkValidatePhoneRouterInfo> {
            // Verification data, sid and meta info are asserted non-null on read, so a stream
            // lacking any of them throws a NullPointerException, while libverify data and the
            // forced password may come back null.
            override fun createFromSerializer(s: Serializer): VkValidatePhoneRouterInfo =
                VkValidatePhoneRouterInfo(
                    killPreviousAuth = s.readBoolean(),
                    verificationScreenData = s.readParcelable<VerificationScreenData>(VerificationScreenData::class.java.classLoader)!!,
                    sid = s.readString()!!,
                    libverifyScreenData = s.readParcelable(LibverifyScreenData::class.java.classLoader),
                    authMetaInfo = s.readParcelable(VkAuthMetaInfo::class.java.classLoader)!!,
                    forcedPassword = s.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<VkValidatePhoneRouterInfo>(size)
        }
    }
}
