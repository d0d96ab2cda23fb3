/*
 * Holds a rectangle given by two corner points as four floats, filled by Gson from the
 * SerializedName keys and carried between Android components as a Parcelable. writeToParcel and
 * the creator must keep the same order, x, y, x2, y2, because a Parcel stores bare values with no
 * names.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseCropPhotoRectDto(
    @SerializedName("x")
    private val x: Float,
    @SerializedName("y")
    private val y: Float,
    @SerializedName("x2")
    private val x2: Float,
    @SerializedName("y2")
    private val y2: Float,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
        out.writeFloat(x2)
        out.writeFloat(y2)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name to
         * rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BaseCropPhotoRectDto> = CropPhotoRectDtoCreator()
    }

    class CropPhotoRectDtoCreator : Parcelable.Creator<BaseCropPhotoRectDto> {
        /**
         * Reads the floats in write order; swapping two reads would silently swap coordinates.
         */
        override fun createFromParcel(parcel: Parcel): BaseCropPhotoRectDto = BaseCropPhotoRectDto(
            x = parcel.readFloat(),
            y = parcel.readFloat(),
            x2 = parcel.readFloat(),
            y2 = parcel.readFloat(),
        )

        override fun newArray(size: Int): Array<BaseCropPhotoRectDto?> = arrayOfNulls(size)
    }
}
