/*
 * Describes a custom side menu item with an optional icon, title and link action, mapped from JSON
 * by Gson and parcelled in field order. Each nullable field uses its own null encoding: a
 * hand-written 0/1 flag for icon, writeString's own null handling for title, and writeParcelable
 * for action. writeParcelable records the class so readParcelable can rebuild it with this class's
 * loader.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseLinkButtonActionDto
import com.google.gson.annotations.SerializedName

public data class AccountInfoSideMenuCustomItemDto(
    @SerializedName("icon")
    public val icon: AccountInfoSideMenuCustomItemIconDto? = null,
    @SerializedName("title")
    public val title: String? = null,
    @SerializedName("action")
    public val action: BaseLinkButtonActionDto? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            icon.writeToParcel(out, flags)
        }
        out.writeString(title)
        out.writeParcelable(action, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoSideMenuCustomItemDto> = object :
            Parcelable.Creator<AccountInfoSideMenuCustomItemDto> {
            // Arguments are evaluated left to right, which matches the write order: the flag and
            // icon first, then title, then action.
            public override fun createFromParcel(parcel: Parcel): AccountInfoSideMenuCustomItemDto
                = AccountInfoSideMenuCustomItemDto(if(parcel.readInt() == 0) null else AccountInfoSideMenuCustomItemIconDto.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readParcelable(AccountInfoSideMenuCustomItemDto::class.java.classLoader))

            public override fun newArray(size: Int): Array<AccountInfoSideMenuCustomItemDto?> = arrayOfNulls(size)
        }
    }
}
