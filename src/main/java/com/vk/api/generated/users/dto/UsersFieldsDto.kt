/*
 * Lists the profile fields a request can ask for, with each constant's value equal to its
 * @SerializedName name; Gson uses that name in JSON, while a Parcel carries the constant's name,
 * which CREATOR turns back into the constant with valueOf.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A profile field a users or friends method can be asked to return; the value is the name sent in
 * `fields`.
 */
enum class UsersFieldsDto(
    val value: String
) : Parcelable {
    @SerializedName("photo_50")
    PHOTO_50("photo_50"),

    @SerializedName("photo_100")
    PHOTO_100("photo_100"),

    @SerializedName("photo_200")
    PHOTO_200("photo_200"),

    @SerializedName("sex")
    SEX("sex"),

    @SerializedName("city")
    CITY("city"),

    @SerializedName("bdate")
    BDATE("bdate");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant's name rather than value, so PHOTO_50 goes out as "PHOTO_50";
        // createFromParcel depends on exactly this form.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsersFieldsDto> = object : Parcelable.Creator<UsersFieldsDto> {
            // A null string fails the !! check, and a name no constant has makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): UsersFieldsDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<UsersFieldsDto?> = arrayOfNulls(size)
        }
    }
}
