/*
 * Maps the three label item kinds to and from their JSON strings through @SerializedName, and
 * parcels each constant by its name.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Type of items.
 */
public enum class IdentityGetLabelsTypeDto(
    public val `value`: String,
) : Parcelable {
    @SerializedName("address")
    ADDRESS("address"),
    @SerializedName("email")
    EMAIL("email"),
    @SerializedName("phone")
    PHONE("phone");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the Kotlin constant name, such as ADDRESS, not value ("address"), because the
        // reader restores it with valueOf.
        out.writeString(name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityGetLabelsTypeDto> = LabelsTypeDtoCreator()
    }

    public class LabelsTypeDtoCreator : Parcelable.Creator<IdentityGetLabelsTypeDto> {
        /**
         * valueOf throws IllegalArgumentException for a name that matches no constant. The !!
         * throws if the string read is null.
         */
        override fun createFromParcel(parcel: Parcel): IdentityGetLabelsTypeDto =
                IdentityGetLabelsTypeDto.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<IdentityGetLabelsTypeDto?> = arrayOfNulls(size)
    }
}
