package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The id of the label (identity.getLabels) an identity.addEmail request files the email under;
 * it is sent as the label_id parameter.
 */
public data class IdentityAddEmailLabelIdDto(
    @SerializedName("value")
    public val value: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityAddEmailLabelIdDto> = AddEmailLabelIdDtoCreator()
    }

    public class AddEmailLabelIdDtoCreator : Parcelable.Creator<IdentityAddEmailLabelIdDto> {
        override fun createFromParcel(parcel: Parcel): IdentityAddEmailLabelIdDto = IdentityAddEmailLabelIdDto(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<IdentityAddEmailLabelIdDto?> = arrayOfNulls(size)
    }
}
