/*
 * Carries two optional integers parsed from JSON by Gson and passes them through Android parcels,
 * writing each as a presence flag followed, when present, by its value.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class AccountInfoPageSizeNewsfeedSectionDto(
    @SerializedName("first")
    public val first: Int? = null,
    @SerializedName("default")
    public val default: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks null and nothing follows it, while a 1 flag is followed by the value, so
        // null and a real 0 stay distinct.
        if (first == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(first)
        }
        if (default == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(default)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoPageSizeNewsfeedSectionDto> = object :
            Parcelable.Creator<AccountInfoPageSizeNewsfeedSectionDto> {
            // Kotlin evaluates constructor arguments left to right, so the flag and value for
            // first are read before the pair for default, in the order they were written.
            public override fun createFromParcel(parcel: Parcel): AccountInfoPageSizeNewsfeedSectionDto
                = AccountInfoPageSizeNewsfeedSectionDto(if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())

            public override fun newArray(size: Int): Array<AccountInfoPageSizeNewsfeedSectionDto?> = arrayOfNulls(size)
        }
    }
}
