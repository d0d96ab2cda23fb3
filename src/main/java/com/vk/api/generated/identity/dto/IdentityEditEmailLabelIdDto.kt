package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The id of the label (identity.getLabels) an identity.editEmail request files the email under;
 * it is sent as the label_id parameter.
 */
public data class IdentityEditEmailLabelIdDto(
    @SerializedName("value")
    public val value: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityEditEmailLabelIdDto> = EditEmailLabelIdDtoCreator()
    }

    public class EditEmailLabelIdDtoCreator : Parcelable.Creator<IdentityEditEmailLabelIdDto> {
        override fun createFromParcel(parcel: Parcel): IdentityEditEmailLabelIdDto = IdentityEditEmailLabelIdDto(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<IdentityEditEmailLabelIdDto?> = arrayOfNulls(size)
    }
}
