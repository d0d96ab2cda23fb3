/*
 * Phone entry holding a required label, the number and an optional id. The label's fields are
 * written inline at the start of the phone's own parcel data.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param number Phone number
 * @param id User phone&#x27;s id
 */
public data class IdentityPhoneDto(
    @SerializedName("label")
    public val label: IdentityLabelDto,
    @SerializedName("number")
    public val number: String,
    @SerializedName("id")
    public val id: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The label has no presence flag because it is non-null, and the reader calls
        // IdentityLabelDto.CREATOR directly. A label with name n and no id, number s and id 7
        // writes n, 0, s, 1, 7.
        label.writeToParcel(out, flags)
        out.writeString(number)
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityPhoneDto> = PhoneDtoCreator()
    }

    public class PhoneDtoCreator : Parcelable.Creator<IdentityPhoneDto> {
        /**
         * The label is read first because the writer wrote its fields before the number, so the
         * reader ends up at the number string.
         */
        override fun createFromParcel(parcel: Parcel): IdentityPhoneDto = IdentityPhoneDto(
            IdentityLabelDto.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<IdentityPhoneDto?> = arrayOfNulls(size)
    }
}
