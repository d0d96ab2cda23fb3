/*
 * Pairs a color string with a float position, filled by Gson and carried through a Parcel as a
 * string followed by a float.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseGradientPointDto(
    @SerializedName("color")
    private val color: String,
    @SerializedName("position")
    private val position: Float,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeFloat(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseGradientPointDto> = GradientPointDtoCreator()
    }

    class GradientPointDtoCreator : Parcelable.Creator<BaseGradientPointDto> {
        /**
         * The !! throws if the parcel holds null at the color position, since color is declared
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): BaseGradientPointDto = BaseGradientPointDto(
            color = parcel.readString()!!,
            position = parcel.readFloat(),
        )

        override fun newArray(size: Int): Array<BaseGradientPointDto?> = arrayOfNulls(size)
    }
}
