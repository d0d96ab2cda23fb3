/*
 * Carries the sat token, the fullscreen flag and the phone mask through Serializer. serializeTo
 * writes the fields in the same order that createFromSerializer reads them. Reordering only one
 * side therefore breaks restoring. Both nullable strings go through writeString and readString.
 */
package com.vk.auth.verification.checkaccess

import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField

data class VkCheckAccessRequiredData(
    val satToken: String?,
    val isFullscreen: Boolean,
    val phoneMask: String?,
) : Serializer.StreamParcelable {

    override fun serializeTo(serializer: Serializer) = serializer.run {
        writeString(satToken)
        writeBoolean(isFullscreen)
        writeString(phoneMask)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field for lookup from Java.
         */
        @JvmField
        val CREATOR: Serializer.Creator<VkCheckAccessRequiredData> = object : Serializer.Creator<VkCheckAccessRequiredData> {
            override fun newArray(size: Int): Array<VkCheckAccessRequiredData?> = arrayOfNulls(size)

            override fun createFromSerializer(serializer: Serializer) = VkCheckAccessRequiredData(
                satToken = serializer.readString(),
                isFullscreen = serializer.readBoolean(),
                phoneMask = serializer.readString()
            )
        }
    }
}
