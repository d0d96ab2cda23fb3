/*
 * Holds one required phone string for a call button action, keyed "phone" for Gson. It writes that
 * string to a Parcel, and ButtonActionCallCreator reads it back.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class BaseLinkButtonActionCallDto(
    /**
     * Phone
     */
    @JsonKey("phone")
    val phone: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseLinkButtonActionCallDto> = ButtonActionCallCreator()
    }

    class ButtonActionCallCreator : Parcelable.Creator<BaseLinkButtonActionCallDto> {
        /**
         * The read result is asserted non-null to match the non-null phone field, so a parcel
         * holding a null string here throws.
         */
        override fun createFromParcel(parcel: Parcel) = BaseLinkButtonActionCallDto(
            phone = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<BaseLinkButtonActionCallDto?> = arrayOfNulls(size)
    }
}
