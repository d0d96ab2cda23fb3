/*
 * Holds one request parameter's key and value, either of which may be null, and copies both
 * through a Parcel as two strings.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One parameter of the request an error answers (BaseErrorDto.requestParams): its name and value.
 */
data class BaseRequestParamDto(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Strings need no presence flag, because writeString accepts null and readString returns it,
     * so a missing key comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseRequestParamDto> = object : Parcelable.Creator<BaseRequestParamDto> {
            // Key is read before value, matching the write order.
            override fun createFromParcel(parcel: Parcel): BaseRequestParamDto =
                BaseRequestParamDto(key = parcel.readString(), value = parcel.readString())

            override fun newArray(size: Int): Array<BaseRequestParamDto?> = arrayOfNulls(size)
        }
    }
}
