package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The id of the label (identity.getLabels) an identity.editPhone request files the phone under;
 * it is sent as the label_id parameter.
 */
public data class IdentityEditPhoneLabelIdDto(
    @SerializedName("value")
    public val value: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityEditPhoneLabelIdDto> = EditPhoneLabelIdDtoCreator()
    }

    public class EditPhoneLabelIdDtoCreator : Parcelable.Creator<IdentityEditPhoneLabelIdDto> {
        override fun createFromParcel(parcel: Parcel): IdentityEditPhoneLabelIdDto = IdentityEditPhoneLabelIdDto(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<IdentityEditPhoneLabelIdDto?> = arrayOfNulls(size)
    }
}
