/*
 * Holds download profiler settings from the JSON keys type, pattern, probability and
 * error_probability, and moves them through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must use the same field order. That order is two strings, a float, then
 * an int presence flag, with the optional float after it only when a value is set.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class AccountInfoDownloadProfilerSettingsDto(
    @SerializedName("type")
    public val type: String,
    @SerializedName("pattern")
    public val pattern: String,
    @SerializedName("probability")
    public val probability: Float,
    @SerializedName("error_probability")
    public val errorProbability: Float?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * For errorProbability 0.25 the tail is int 1 then float 0.25. For null only int 0 is written,
     * so a reader must check the flag before it reads a float.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(pattern)
        parcel.writeFloat(probability)
        if (errorProbability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(errorProbability)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoDownloadProfilerSettingsDto> = object :
                Parcelable.Creator<AccountInfoDownloadProfilerSettingsDto> {
            // The !! calls throw if the parcel holds a null string where type or pattern should
            // be.
            override fun createFromParcel(parcel: Parcel): AccountInfoDownloadProfilerSettingsDto =
                AccountInfoDownloadProfilerSettingsDto(parcel.readString()!!, parcel.readString()!!, parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat())

            override fun newArray(size: Int): Array<AccountInfoDownloadProfilerSettingsDto?> = arrayOfNulls(size)
        }
    }
}
