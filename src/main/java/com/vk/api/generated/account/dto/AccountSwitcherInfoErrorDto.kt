/*
 * Holds an index with an error code and description read from JSON, and writes them to a Parcel as
 * two ints then a string, which CREATOR reads back in the same order.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class AccountSwitcherInfoErrorDto(
    @JsonKey("index")
    val index: Int,
    @JsonKey("code")
    private val code: Int,
    @JsonKey("description")
    private val description: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(code)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountSwitcherInfoErrorDto> = object : Parcelable.Creator<AccountSwitcherInfoErrorDto> {
            override fun createFromParcel(parcel: Parcel): AccountSwitcherInfoErrorDto {
                // Arguments are evaluated left to right, so the first readInt becomes index and
                // the second code; !! throws if description reads as null.
                return AccountSwitcherInfoErrorDto(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AccountSwitcherInfoErrorDto?> = arrayOfNulls(size)
        }
    }
}
