package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A user's sex as the server sends it: 0 undefined, 1 female, 2 male (the ids of VkGender).
 */
enum class BaseSexDto(
    val value: Int,
) : Parcelable {
    @SerializedName("0")
    UNDEFINED(0),

    @SerializedName("1")
    FEMALE(1),

    @SerializedName("2")
    MALE(2);

    override fun describeContents(): Int = 0

    /**
     * Writes the constant's name, because the creator looks it up with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseSexDto> = object : Parcelable.Creator<BaseSexDto> {
            override fun createFromParcel(parcel: Parcel): BaseSexDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<BaseSexDto?> = arrayOfNulls(size)
        }
    }
}
