/*
 * Holds an optional app_id stored as a Float and an optional store object, both null by default,
 * and copies them through a Parcel. Each value sits behind a 0/1 int flag, and the store is
 * written by BaseLinkApplicationStoreDto's own writeToParcel and read back by its CREATOR.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseLinkApplicationDto(
    @SerializedName("app_id")
    private val appId: Float? = null,
    @SerializedName("store")
    private val store: BaseLinkApplicationStoreDto? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (appId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(appId)
        }
        if (store == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            store.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseLinkApplicationDto> = LinkApplicationDtoCreator()
    }

    class LinkApplicationDtoCreator : Parcelable.Creator<BaseLinkApplicationDto> {
        /**
         * Flags and values are read in write order; a missing appId consumes only its 0 flag, so
         * the next read lands on the store flag.
         */
        override fun createFromParcel(parcel: Parcel): BaseLinkApplicationDto = BaseLinkApplicationDto(
            appId = if (parcel.readInt() == 0) null else parcel.readFloat(),
            store = if (parcel.readInt() == 0) null else BaseLinkApplicationStoreDto.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<BaseLinkApplicationDto?> = arrayOfNulls(size)
    }
}
