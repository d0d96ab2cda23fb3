/*
 * Carries one user entry with identity, avatar, ban and deactivation flags, contact fields and two
 * optional integer dates, mapped from JSON keys through Gson's SerializedName under the alias
 * JsonKey. writeToParcel and CREATOR.createFromParcel form a pair: the reader takes values in
 * exactly the order the writer puts them, so adding or reordering a field means changing both.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName as JsonKey

data class AccountSwitcherInfoDto(
    @JsonKey("index")
    val index: Int,
    @JsonKey("user_id")
    val userId: UserId,
    @JsonKey("first_name")
    val firstName: String,
    @JsonKey("last_name")
    val lastName: String,
    @JsonKey("avatar")
    val avatar: String,
    @JsonKey("is_banned")
    val isBanned: Boolean,
    @JsonKey("is_banned_forever")
    private val isBannedForever: Boolean,
    @JsonKey("is_deactivated")
    val isDeactivated: Boolean,
    @JsonKey("screen_name")
    private val screenName: String,
    @JsonKey("phone")
    val phone: String?,
    @JsonKey("email")
    val email: String?,
    @JsonKey("unban_date")
    private val unbanDate: Int?,
    @JsonKey("can_activate_until_date")
    private val canActivateUntilDate: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        // The UserId is written as a nested Parcelable and read back with this class's class
        // loader; the reader's !! turns a missing value into a NullPointerException.
        parcel.writeParcelable(userId, flags)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(
            when (isBanned) {
                false -> 0
                true -> 1
            }
        )
        parcel.writeInt(
            when (isBannedForever) {
                false -> 0
                true -> 1
            }
        )
        parcel.writeInt(
            when (isDeactivated) {
                false -> 0
                true -> 1
            }
        )
        parcel.writeString(screenName)
        // phone and email may be null; writeString records null itself, so unlike the nullable
        // ints they need no separate flag.
        parcel.writeString(phone)
        parcel.writeString(email)
        // Nullable ints are written as a presence flag followed by the value
        if (unbanDate == null) {
            parcel.writeInt(0)
        } else {
            // For unbanDate = 5 this writes 1 then 5; a null writes only 0, so the reader takes
            // one int instead of two.
            parcel.writeInt(1)
            parcel.writeInt(unbanDate)
        }
        if (canActivateUntilDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(canActivateUntilDate)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<com.vk.api.generated.account.dto.AccountSwitcherInfoDto> =
            object : Parcelable.Creator<com.vk.api.generated.account.dto.AccountSwitcherInfoDto> {
                // Arguments follow the writer's order; reading one field too many or too few
                // shifts every later value.
                override fun createFromParcel(parcel: Parcel): com.vk.api.generated.account.dto.AccountSwitcherInfoDto =
                    com.vk.api.generated.account.dto.AccountSwitcherInfoDto(
                        parcel.readInt(),
                        parcel.readParcelable(com.vk.api.generated.account.dto.AccountSwitcherInfoDto::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
                    )

                override fun newArray(size: Int): Array<com.vk.api.generated.account.dto.AccountSwitcherInfoDto?> =
                    arrayOfNulls(size)
            }
    }
}
