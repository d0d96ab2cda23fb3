/*
 * User label with a required name and an optional id, parcelled as the name followed by a presence
 * flag and, when the flag is set, the id.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param id User label&#x27;s id
 */
public data class IdentityLabelDto(
    @SerializedName("name")
    public val name: String,
    @SerializedName("id")
    public val id: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // With id 5 the output is name, 1, 5. With a null id it is name, 0, and no value follows.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityLabelDto> = LabelDtoCreator()
    }

    public class LabelDtoCreator : Parcelable.Creator<IdentityLabelDto> {
        /**
         * Kotlin evaluates arguments left to right, so the name, the flag and then the id are read
         * in the writer's order. The id read happens only when the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): IdentityLabelDto = IdentityLabelDto(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<IdentityLabelDto?> = arrayOfNulls(size)
    }
}
