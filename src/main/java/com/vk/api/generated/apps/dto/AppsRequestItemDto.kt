/*
 * Holds one app request item that Gson fills from JSON by the SerializedName keys, and lets it
 * pass between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because Parcel data carries no field names. Nullable
 * numbers, the unread enum and the from list each start with an int flag, 0 for null and 1 for
 * present. UnreadDto is parcelled by its constant name.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppsRequestItemDto(
    @SerializedName("type")
    private val type: String,
    @SerializedName("app_id")
    private val appId: Int,
    @SerializedName("text")
    private val text: String?,
    @SerializedName("unread")
    private val unread: UnreadDto?,
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("from_id")
    private val fromId: Int?,
    @SerializedName("date")
    private val date: Int?,
    @SerializedName("key")
    private val key: String?,
    @SerializedName("button")
    private val button: String?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("from")
    private val from: List<AppsRequestFromItemDto>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(type)
            writeInt(appId)
            writeString(text)
            // If this flag is left out, the reader takes the next int as the flag and every later
            // field comes out shifted.
            if (unread == null) {
                writeInt(0)
            } else {
                writeInt(1)
                unread.writeToParcel(this, flags)
            }
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // This is only reached when id is non-null, so smart casting lets writeInt take it
                // as a plain Int.
                writeInt(id)
            }
            if (fromId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fromId)
            }
            if (date == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(date)
            }
            writeString(key)
            writeString(button)
            writeString(name)
            if (from == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes before the elements so the reader knows how many items to read.
                // For example, a list of two items writes 1, then 2, then both items in order.
                writeInt(from.size)
                from.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    /**
     * Gson chooses the constant from the JSON value "0" or "1". The value field holds the same
     * number for use in code.
     */
    enum class UnreadDto(
        val value: Int
    ) : Parcelable {
        @SerializedName("0")
        READ(0),

        @SerializedName("1")
        UNREAD(1);

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the constant name, so READ becomes "READ" and is read back with valueOf.
            // Renaming a constant changes what valueOf expects.
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<UnreadDto> {
            /**
             * Throws if the string is null or does not match any constant name.
             */
            override fun createFromParcel(parcel: Parcel): UnreadDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<UnreadDto?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppsRequestItemDto> {
        override fun createFromParcel(parcel: Parcel): AppsRequestItemDto = AppsRequestItemDto(
            type = parcel.readString()!!,
            appId = parcel.readInt(),
            text = parcel.readString(),
            unread = parcel.readInt().takeIf { it != 0 }?.let { UnreadDto.CREATOR.createFromParcel(parcel) },
            id = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            fromId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            date = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            key = parcel.readString(),
            button = parcel.readString(),
            name = parcel.readString(),
            from = parcel.readInt().takeIf { it != 0 }?.let {
                // Reads exactly size items. A size of 0 gives an empty list, which is different
                // from a null list (flag 0).
                val size = parcel.readInt()
                val list = ArrayList<AppsRequestFromItemDto>(size)
                var i = 0
                while (i != size) {
                    list.add(AppsRequestFromItemDto.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
        )

        override fun newArray(size: Int): Array<AppsRequestItemDto?> = arrayOfNulls(size)
    }
}
