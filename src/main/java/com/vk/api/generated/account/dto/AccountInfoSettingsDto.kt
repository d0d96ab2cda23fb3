/*
 * Describes one account setting: two booleans, a setting name from the AccountInfoSettingsNameDto
 * enum and an optional string value, all mapped from JSON by Gson. The parcel order is available,
 * forced, name, value, and createFromParcel reads positionally in that same order.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class AccountInfoSettingsDto(
    @SerializedName("available")
    public val available: Boolean,
    @SerializedName("forced")
    public val forced: Boolean,
    @SerializedName("name")
    public val name: AccountInfoSettingsNameDto,
    @SerializedName("value")
    public val value: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if(available) 1 else 0)
        out.writeInt(if(forced) 1 else 0)
        // The enum writes itself as its constant name, and the reader hands the same position to
        // the enum's CREATOR, so the stored name must exist in the reading build.
        name.writeToParcel(out, flags)
        out.writeString(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoSettingsDto> = object :
            Parcelable.Creator<AccountInfoSettingsDto> {
            public override fun createFromParcel(parcel: Parcel): AccountInfoSettingsDto
                = AccountInfoSettingsDto(parcel.readInt() != 0, parcel.readInt() != 0, AccountInfoSettingsNameDto.CREATOR.createFromParcel(parcel), parcel.readString())

            public override fun newArray(size: Int): Array<AccountInfoSettingsDto?> = arrayOfNulls(size)
        }
    }
}
