/*
 * Parcelable carrier for the user name, masked phone, avatar link, SAT token and flow flag given
 * to the password check screen. Its fields pass through Serializer in one fixed order.
 */
package com.vk.auth.ui.checkaccess

import com.vk.core.serialize.Serializer

class PasswordCheckInitStructure(
    val userName: String,
    val maskedPhone: String,
    val userAvatarLink: String?,
    val satToken: String?,
    val isFullscreenFlow: Boolean
) : Serializer.StreamParcelableAdapter() {

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<PasswordCheckInitStructure> {
            override fun newArray(size: Int): Array<PasswordCheckInitStructure?> {
                return arrayOfNulls(size)
            }

            // The read order must match serializeTo. userName and maskedPhone go through !!, so a
            // null string in the stream throws here.
            override fun createFromSerializer(s: Serializer): PasswordCheckInitStructure {
                return PasswordCheckInitStructure(
                    userName = s.readString()!!,
                    maskedPhone = s.readString()!!,
                    userAvatarLink = s.readString(),
                    satToken = s.readString(),
                    isFullscreenFlow = s.readBoolean()
                )
            }
        }
    }

    /**
     * The write order here is the stream layout that createFromSerializer reads back field by
     * field.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(userName)
        s.writeString(maskedPhone)
        s.writeString(userAvatarLink)
        s.writeString(satToken)
        s.writeBoolean(isFullscreenFlow)
    }
}
