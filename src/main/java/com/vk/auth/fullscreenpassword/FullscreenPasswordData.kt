/*
 * Carries the login, whether it is a phone number, an optional sid and a phone-verification flag
 * between screens. It writes them to a Serializer stream and rebuilds them through CREATOR.
 */
package com.vk.auth.fullscreenpassword

import com.vk.core.serialize.Serializer

class FullscreenPasswordData(
    val login: String,
    val loginPhone: Boolean,
    val sid: String?,
    val allowVerifyByPhone: Boolean
) : Serializer.StreamParcelable {

    override fun serializeTo(serializer: Serializer) {
        serializer.writeString(login)
        serializer.writeBoolean(loginPhone)
        serializer.writeString(sid)
        serializer.writeBoolean(allowVerifyByPhone)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<FullscreenPasswordData> {
            // Reads the fields in the same order serializeTo writes them. The login is asserted
            // non-null, so a stream holding a null login throws here.
            override fun createFromSerializer(serializer: Serializer): FullscreenPasswordData =
                FullscreenPasswordData(
                    login = serializer.readString()!!,
                    loginPhone = serializer.readBoolean(),
                    sid = serializer.readString(),
                    allowVerifyByPhone = serializer.readBoolean()
                )

            override fun newArray(size: Int): Array<FullscreenPasswordData?> = arrayOfNulls(size)
        }
    }

}
