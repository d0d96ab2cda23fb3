/*
 * Lists the user profile kinds with their numeric codes. Gson matches the JSON values 0 and 2
 * through the serialized names. Parceling stores the constant name, and CREATOR turns that name
 * back into a constant with valueOf.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class UsersUserProfileTypeDto(
    val value: Int
) : Parcelable {
    @SerializedName("0")
    NORMAL(0),
    @SerializedName("2")
    EDU(2);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant name is written rather than value, so renaming a constant stops existing
        // parcels from being read back.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsersUserProfileTypeDto> = object : Parcelable.Creator<UsersUserProfileTypeDto> {
            override fun createFromParcel(parcel: Parcel): UsersUserProfileTypeDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<UsersUserProfileTypeDto?> = arrayOfNulls(size)
        }
    }
}
