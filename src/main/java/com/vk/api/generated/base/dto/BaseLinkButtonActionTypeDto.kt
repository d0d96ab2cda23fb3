package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Button action type; each kind has its own field in BaseLinkButtonActionDto.
 */
enum class BaseLinkButtonActionTypeDto(
    val `value`: String,
) : Parcelable {
    @SerializedName("open_url")
    OPEN_URL("open_url"),
    @SerializedName("market_write")
    MARKET_WRITE("market_write"),
    @SerializedName("call")
    CALL("call"),
    @SerializedName("modal_page")
    MODAL_PAGE("modal_page"),
    @SerializedName("perform_action_with_url")
    PERFORM_ACTION_WITH_URL("perform_action_with_url"),
    @SerializedName("share")
    SHARE("share"),
    ;

    override fun describeContents(): Int = 0

    /**
     * Writes the constant name, not the API value; the creator looks it up with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseLinkButtonActionTypeDto> = object : Parcelable.Creator<BaseLinkButtonActionTypeDto> {
            override fun createFromParcel(parcel: Parcel): BaseLinkButtonActionTypeDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<BaseLinkButtonActionTypeDto?> = arrayOfNulls(size)
        }
    }
}
