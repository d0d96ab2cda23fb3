package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The id of the label (identity.getLabels) an identity.addPhone request files the phone under;
 * it is sent as the label_id parameter.
 */
public data class IdentityAddPhoneLabelIdDto(
    @SerializedName("value")
    public val value: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityAddPhoneLabelIdDto> = AddPhoneLabelIdDtoCreator()
    }

    public class AddPhoneLabelIdDtoCreator : Parcelable.Creator<IdentityAddPhoneLabelIdDto> {
        override fun createFromParcel(parcel: Parcel): IdentityAddPhoneLabelIdDto = IdentityAddPhoneLabelIdDto(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<IdentityAddPhoneLabelIdDto?> = arrayOfNulls(size)
    }
}
