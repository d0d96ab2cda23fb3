/*
 * Moves one identity-card email between Gson-decoded JSON and Android Parcels. writeToParcel
 * writes the label's own layout, then the email string, then the id: a 0 flag when it is null, or
 * a 1 flag followed by the value. EmailDtoCreator reads these back in the same order.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An e-mail of the user's identity card: its label, the address and its id.
 */
public data class IdentityEmailDto(
    @SerializedName("label")
    public val label: IdentityLabelDto,
    @SerializedName("email")
    public val email: String,
    @SerializedName("id")
    public val id: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        label.writeToParcel(out, flags)
        out.writeString(email)
        // For id 7 the parcel gets 1, 7; for null it gets only 0, which the creator maps back to
        // null without reading a value.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityEmailDto> = EmailDtoCreator()
    }

    public class EmailDtoCreator : Parcelable.Creator<IdentityEmailDto> {
        override fun createFromParcel(parcel: Parcel): IdentityEmailDto = IdentityEmailDto(
            IdentityLabelDto.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<IdentityEmailDto?> = arrayOfNulls(size)
    }
}
