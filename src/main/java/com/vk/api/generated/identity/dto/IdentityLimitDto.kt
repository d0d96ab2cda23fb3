/*
 * Caps how many records of one item kind are allowed, parcelled as maxCount then type.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param maxCount Maximum count of records
 * @param type Type of items. For example, &#x60;address&#x60;, &#x60;email&#x60;, &#x60;phone&#x60;
 */
public data class IdentityLimitDto(
    @SerializedName("max_count")
    public val maxCount: Int,
    @SerializedName("type")
    public val type: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here, an int and then a string, is the order createFromParcel reads back.
        out.writeInt(maxCount)
        out.writeString(type)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityLimitDto> = LimitDtoCreator()
    }

    public class LimitDtoCreator : Parcelable.Creator<IdentityLimitDto> {
        /**
         * The !! throws when the string slot holds null, since type is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): IdentityLimitDto = IdentityLimitDto(
            parcel.readInt(),
            parcel.readString()!!
            )

        override fun newArray(size: Int): Array<IdentityLimitDto?> = arrayOfNulls(size)
    }
}
