package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A flag the server sends as the number 1 only when the property holds; absent otherwise.
 */
enum class BasePropertyExistsDto(
    val value: Int,
) : Parcelable {
    @SerializedName("1")
    PROPERTY_EXISTS(1);

    override fun describeContents(): Int = 0

    /**
     * Writes the constant's name, because the creator looks it up with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasePropertyExistsDto> = object : Parcelable.Creator<BasePropertyExistsDto> {
            override fun createFromParcel(parcel: Parcel): BasePropertyExistsDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<BasePropertyExistsDto?> = arrayOfNulls(size)
        }
    }
}
