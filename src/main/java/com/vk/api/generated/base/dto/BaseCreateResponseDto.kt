/*
 * Carries the id that a create method returns, from Gson and through a Parcel, where it takes a
 * single int.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The answer of a method that created an object: the new object's id.
 */
public data class BaseCreateResponseDto(
    @SerializedName("id")
    public val id: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BaseCreateResponseDto> = CreateResponseDtoCreator()
    }

    public class CreateResponseDtoCreator : Parcelable.Creator<BaseCreateResponseDto> {
        /**
         * Reads back the one int that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): BaseCreateResponseDto = BaseCreateResponseDto(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<BaseCreateResponseDto?> = arrayOfNulls(size)
    }
}
