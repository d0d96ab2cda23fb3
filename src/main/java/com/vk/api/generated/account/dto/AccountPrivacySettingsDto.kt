package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A group of privacy settings nested under a setting.
 */
data class AccountPrivacySettingsDto(
    @SerializedName("settings")
    val settings: List<AccountPrivacySettingDto>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (settings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(settings.size)
            settings.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountPrivacySettingsDto> {
        override fun createFromParcel(parcel: Parcel): AccountPrivacySettingsDto = AccountPrivacySettingsDto(
            settings = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                AccountPrivacySettingDto.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int): Array<AccountPrivacySettingsDto?> = arrayOfNulls(size)
    }
}
