/*
 * Describes the signed-in profile, built either from a JSON profile object through fromJson or
 * from a Parcel through CREATOR. writeToParcel and createFromParcel must list the seven fields in
 * the same order, with Booleans encoded as the ints 1 and 0.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import org.json.JSONObject

data class VkAuthProfileInfo(
    val firstName: String,
    val lastName: String,
    val has2FA: Boolean,
    val avatar: String?,
    val phone: String,
    val canUnbindPhone: Boolean,
    val hasPassword: Boolean
) : Parcelable {
    /**
     * Computed once at construction from the two names, so Ann and Lee give "Ann Lee". As a body
     * property it is left out of equals, hashCode and toString.
     */
    val fullName: String = "$firstName $lastName"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(if (has2FA) 1 else 0)
        dest.writeString(avatar)
        dest.writeString(phone)
        dest.writeInt(if (canUnbindPhone) 1 else 0)
        dest.writeInt(if (hasPassword) 1 else 0)
    }

    companion object Parser {
        @JvmField
        val CREATOR: Parcelable.Creator<VkAuthProfileInfo> =
            object : Parcelable.Creator<VkAuthProfileInfo> {
                override fun createFromParcel(source: Parcel): VkAuthProfileInfo {
                    return VkAuthProfileInfo(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readString(),
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<VkAuthProfileInfo?> {
                    return arrayOfNulls(size)
                }
            }

        fun fromJson(json: JSONObject): VkAuthProfileInfo {
            return VkAuthProfileInfo(
                firstName = json.getString("first_name"),
                lastName = json.optString("last_name"),
                has2FA = json.optBoolean("has_2fa"),
                avatar = json.optString("photo_200", null),
                phone = json.optString("phone"),
                canUnbindPhone = json.optBoolean("can_unbind_phone"),
                hasPassword = json.optBoolean("has_password")
            )
        }
    }
}
