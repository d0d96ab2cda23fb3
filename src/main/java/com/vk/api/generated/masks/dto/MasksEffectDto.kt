package com.vk.api.generated.masks.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * An effect used in a clip.
 */
data class MasksEffectDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("owner_id")
    val ownerId: UserId? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeParcelable(ownerId, flags)
    }

    companion object CREATOR : Parcelable.Creator<MasksEffectDto> {
        override fun createFromParcel(parcel: Parcel): MasksEffectDto = MasksEffectDto(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            ownerId = parcel.readParcelable(MasksEffectDto::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<MasksEffectDto?> = arrayOfNulls(size)
    }
}
