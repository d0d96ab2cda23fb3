package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseImageDto
import com.google.gson.annotations.SerializedName

/**
 * Icon of a custom side menu item, in several sizes.
 */
data class AccountInfoSideMenuCustomItemIconDto(
    @SerializedName("images")
    val images: List<BaseImageDto>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            images.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoSideMenuCustomItemIconDto> {
        override fun createFromParcel(parcel: Parcel): AccountInfoSideMenuCustomItemIconDto = AccountInfoSideMenuCustomItemIconDto(
            images = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                BaseImageDto.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int): Array<AccountInfoSideMenuCustomItemIconDto?> = arrayOfNulls(size)
    }
}
