/*
 * Lists the user account kinds, profile or email, each carrying its wire string. Gson matches JSON
 * by the serialized names, while parceling round-trips through the constant name.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class UsersUserTypeDto(
    val value: String
) : Parcelable {
    @SerializedName("profile")
    PROFILE("profile"),
    @SerializedName("email")
    EMAIL("email");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsersUserTypeDto> = object : Parcelable.Creator<UsersUserTypeDto> {
            // valueOf throws on a string that matches no constant name, and the !! throws if the
            // parcel holds null here.
            override fun createFromParcel(parcel: Parcel): UsersUserTypeDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<UsersUserTypeDto?> = arrayOfNulls(size)
        }
    }
}
