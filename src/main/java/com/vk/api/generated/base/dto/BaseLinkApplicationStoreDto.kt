/*
 * Carries an optional store id and name, mapped from JSON keys by Gson, and moves them through an
 * Android Parcel. writeToParcel and ApplicationStoreCreator.createFromParcel must keep the same
 * order: a presence int, the float id if present, then the name.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class BaseLinkApplicationStoreDto(
    /**
     * store id
     */
    @JsonKey("id")
    val id: Float? = null,
    @JsonKey("name")
    val name: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marks a missing id and 1 a present one, because a plain float slot cannot hold null.
        // The reader checks the same int before it reads the float.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(id)
        }
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseLinkApplicationStoreDto> = ApplicationStoreCreator()
    }

    class ApplicationStoreCreator : Parcelable.Creator<BaseLinkApplicationStoreDto> {
        override fun createFromParcel(parcel: Parcel) = BaseLinkApplicationStoreDto(
            id = run {
                val parcelValue = parcel.readInt()
                if (parcelValue == 0) null else parcel.readFloat()
            },
            name = parcel.readString(),
        )

        override fun newArray(size: Int): Array<BaseLinkApplicationStoreDto?> = arrayOfNulls(size)
    }
}
