/*
 * Carries one track's id, owner, artist and title from the API's JSON through Gson, and flattens
 * them into a Parcel and back. writeToParcel and createFromParcel must keep the same field order.
 */
package com.vk.api.generated.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * An audio track.
 */
data class AudioAudioDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("owner_id")
    val ownerId: UserId? = null,
    @SerializedName("artist")
    val artist: String? = null,
    @SerializedName("title")
    val title: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Parcel int cannot be null, so an id of 42 goes out as 1 then 42, while a missing id is
        // the single 0.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeParcelable(ownerId, flags)
        out.writeString(artist)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<AudioAudioDto> {
        /**
         * Reads the fields in writeToParcel's order, so moving a line on either side shifts every
         * later read.
         */
        override fun createFromParcel(parcel: Parcel): AudioAudioDto = AudioAudioDto(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            ownerId = parcel.readParcelable(AudioAudioDto::class.java.classLoader),
            artist = parcel.readString(),
            title = parcel.readString(),
        )

        override fun newArray(size: Int): Array<AudioAudioDto?> = arrayOfNulls(size)
    }
}
