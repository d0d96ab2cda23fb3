/*
 * Describes a target object by type, owner and item id, mapped from JSON by Gson and passed
 * between Android components as a Parcel. writeToParcel and createFromParcel must handle the
 * fields in the same order: type, ownerId, then the marker-prefixed itemId.
 */
package com.vk.api.generated.link.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * Целевой объект
 *
 * @param type - Тип объекта
 * @param ownerId - Идентификатор владельца объекта
 * @param itemId - Идентификатор объекта
 */
data class LinkTargetObjectDto(
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("owner_id")
    private val ownerId: UserId? = null,
    @SerializedName("item_id")
    private val itemId: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // ownerId is written as a nested Parcelable, and the creator reads it back with this
        // class's class loader.
        out.writeParcelable(ownerId, flags)
        // A null itemId writes just 0, while 42 writes 1 then 42, so an id of 0 is still told
        // apart from null.
        if (itemId == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(itemId); }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkTargetObjectDto> = object : Parcelable.Creator<LinkTargetObjectDto> {
            override fun createFromParcel(parcel: Parcel): LinkTargetObjectDto = LinkTargetObjectDto(
                parcel.readString(),
                parcel.readParcelable(LinkTargetObjectDto::class.java.classLoader),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            )

            override fun newArray(size: Int): Array<LinkTargetObjectDto?> = arrayOfNulls(size)
        }
    }

}
