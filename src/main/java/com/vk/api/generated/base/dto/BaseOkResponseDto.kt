package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The answer of a method that only confirms it was done: the server sends the number 1.
 */
enum class BaseOkResponseDto(
    val value: Int,
) : Parcelable {
    @SerializedName("1")
    OK(1);

    override fun describeContents(): Int = 0

    /**
     * Writes the constant's name, because the creator looks it up with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseOkResponseDto> = OkResponseDtoCreator()
    }

    class OkResponseDtoCreator : Parcelable.Creator<BaseOkResponseDto> {
        override fun createFromParcel(parcel: Parcel): BaseOkResponseDto = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<BaseOkResponseDto?> = arrayOfNulls(size)
    }
}
