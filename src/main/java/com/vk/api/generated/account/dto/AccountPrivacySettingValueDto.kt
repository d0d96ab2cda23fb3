package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Current value of a privacy setting: a category for list settings, a flag for binary ones.
 */
data class AccountPrivacySettingValueDto(
    @SerializedName("category")
    val category: AccountPrivacyValueDto? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }
        if (isEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountPrivacySettingValueDto> {
        override fun createFromParcel(parcel: Parcel): AccountPrivacySettingValueDto = AccountPrivacySettingValueDto(
            category = if (parcel.readInt() == 0) null else AccountPrivacyValueDto.CREATOR.createFromParcel(parcel),
            isEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<AccountPrivacySettingValueDto?> = arrayOfNulls(size)
    }
}
