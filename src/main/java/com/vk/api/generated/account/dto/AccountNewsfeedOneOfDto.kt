/*
 * Holds newsfeed decay settings: an optional nested update-settings object and an optional
 * inactivity time, and it can be parcelled. Both fields are nullable, and each is guarded by a 0/1
 * presence flag, which the creator reads back in the same order.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param updateSettings - Update settings
 * @param inactiveTimeToReset - Inactive time to reset
 */
public data class AccountNewsfeedOneOfDto(
    @SerializedName("update_settings")
    public val updateSettings: AccountInfoExpDecayUpdateSettingsDto? = null,
    @SerializedName("inactive_time_to_reset")
    public val inactiveTimeToReset: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out)
    {
        // Nullable values are preceded by a presence flag
        if (updateSettings == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object writes its own fields right after the flag, and its CREATOR reads
            // them back.
            updateSettings.writeToParcel(this, flags)
        }
        if (inactiveTimeToReset == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // This comes after all of updateSettings' data, so a reader must read the nested
            // object fully before reaching this flag.
            writeInt(inactiveTimeToReset)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountNewsfeedOneOfDto> =
                object : Parcelable.Creator<AccountNewsfeedOneOfDto>
                {
            override fun createFromParcel(parcel: Parcel): AccountNewsfeedOneOfDto = with(parcel)
            {
                // Arguments are evaluated left to right to match the write order, e.g. both fields
                // null gives a parcel of just 0, 0.
                AccountNewsfeedOneOfDto(
                    if (readInt() == 0) null else AccountInfoExpDecayUpdateSettingsDto.CREATOR.createFromParcel(this),
                    if (readInt() != 0) readInt() else null,
                )
            }

            override fun newArray(size: Int): Array<AccountNewsfeedOneOfDto?> = arrayOfNulls(size)
        }
    }
}
