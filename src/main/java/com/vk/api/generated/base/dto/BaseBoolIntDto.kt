package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A yes/no flag the server sends as the number 0 or 1.
 */
enum class BaseBoolIntDto(
    val value: Int,
) : Parcelable {
    @SerializedName("0")
    NO(0),

    @SerializedName("1")
    YES(1);

    override fun describeContents(): Int = 0

    /**
     * Writes the constant's name, because the creator looks it up with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseBoolIntDto> = BoolIntDtoCreator()
    }

    class BoolIntDtoCreator : Parcelable.Creator<BaseBoolIntDto> {
        override fun createFromParcel(parcel: Parcel): BaseBoolIntDto = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<BaseBoolIntDto?> = arrayOfNulls(size)
    }
}
