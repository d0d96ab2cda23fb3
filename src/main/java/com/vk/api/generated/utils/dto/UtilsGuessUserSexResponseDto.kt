/*
 * Wraps the sex guessed for a user in a response object. Its parcel form is only the nested
 * SexDto's name string. writeToParcel hands off to SexDto, and the outer CREATOR reads through
 * SexDto.CREATOR at the same position, so both sides must stay in step.
 */
package com.vk.api.generated.utils.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UtilsGuessUserSexResponseDto(
    @SerializedName("sex")
    val sex: SexDto
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No header or flag is written for the outer object, so for MALE the parcel holds just the
        // string "MALE".
        sex.writeToParcel(parcel, flags)
    }

    enum class SexDto(
        val value: String
    ) : Parcelable {
        @SerializedName("undefined")
        UNDEFINED("undefined"),
        @SerializedName("female")
        FEMALE("female"),
        @SerializedName("male")
        MALE("male");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SexDto> = object : Parcelable.Creator<SexDto> {
                // Reading by constant name throws on an unknown string instead of falling back to
                // UNDEFINED.
                override fun createFromParcel(parcel: Parcel): SexDto = valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<SexDto?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtilsGuessUserSexResponseDto> = object :
                Parcelable.Creator<UtilsGuessUserSexResponseDto> {
            // Reads nothing itself and relies on SexDto.CREATOR to take the single string.
            override fun createFromParcel(parcel: Parcel): UtilsGuessUserSexResponseDto = UtilsGuessUserSexResponseDto(
                sex = SexDto.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<UtilsGuessUserSexResponseDto?> = arrayOfNulls(size)
        }
    }
}
