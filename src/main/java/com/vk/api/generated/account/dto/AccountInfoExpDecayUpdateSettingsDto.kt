/*
 * Carries two optional settings, base_period and inactive_progression_common_ratio, between JSON
 * and Android Parcels. Each field is encoded as an int presence flag, followed by its value only
 * when it is non-null. createFromParcel reads them back in the same order writeToParcel writes
 * them.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class AccountInfoExpDecayUpdateSettingsDto(
    @SerializedName("base_period")
    public val basePeriod: Int? = null,
    @SerializedName("inactive_progression_common_ratio")
    public val inactiveProgressionCommonRatio: Float? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * With both set the parcel gets 1, basePeriod, 1, ratio. With both null it gets just 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (basePeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(basePeriod)
        }
        if (inactiveProgressionCommonRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(inactiveProgressionCommonRatio)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoExpDecayUpdateSettingsDto> = object :
                Parcelable.Creator<AccountInfoExpDecayUpdateSettingsDto> {
            // The second check tests != 0 instead of == 0, but it means the same thing: a nonzero
            // flag means a value follows.
            override fun createFromParcel(parcel: Parcel): AccountInfoExpDecayUpdateSettingsDto =
                AccountInfoExpDecayUpdateSettingsDto(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                )

            override fun newArray(size: Int): Array<AccountInfoExpDecayUpdateSettingsDto?> = arrayOfNulls(size)
        }
    }
}
