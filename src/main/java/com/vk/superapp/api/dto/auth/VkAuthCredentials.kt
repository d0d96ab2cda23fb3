/*
 * Holds a username with an optional password and makes it Parcelable so it can be passed between
 * Android components. writeToParcel and CREATOR must keep the same field order.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class VkAuthCredentials(
    val username: String,
    val password: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VkAuthCredentials> =
            object : Parcelable.Creator<VkAuthCredentials> {
                override fun createFromParcel(source: Parcel): VkAuthCredentials {
                    return VkAuthCredentials(
                        source.readString()!!,
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<VkAuthCredentials?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
