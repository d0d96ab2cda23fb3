package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The id of the label (identity.getLabels) an identity.editAddress request files the address under;
 * it is sent as the label_id parameter.
 */
public data class IdentityEditAddressLabelIdDto(
    @SerializedName("value")
    public val value: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityEditAddressLabelIdDto> = EditAddressLabelIdDtoCreator()
    }

    public class EditAddressLabelIdDtoCreator : Parcelable.Creator<IdentityEditAddressLabelIdDto> {
        override fun createFromParcel(parcel: Parcel): IdentityEditAddressLabelIdDto = IdentityEditAddressLabelIdDto(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<IdentityEditAddressLabelIdDto?> = arrayOfNulls(size)
    }
}
