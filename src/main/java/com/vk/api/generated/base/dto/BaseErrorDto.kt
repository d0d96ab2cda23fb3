/*
 * Describes an error by code, optional subcode, two optional message strings and an optional list
 * of request parameters, filled by Gson and copied through a Parcel. Nullable non-string values
 * are written behind an int flag, 0 for null and 1 for present, and the creator reads the flag
 * before deciding whether a value follows. The write and read sequences must therefore stay in
 * step field by field. Each parameter is written and read by BaseRequestParamDto's own parcel
 * code.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseErrorDto(
    @SerializedName("error_code")
    private val errorCode: Int,
    @SerializedName("error_subcode")
    private val errorSubcode: Int?,
    @SerializedName("error_msg")
    private val errorMsg: String?,
    @SerializedName("error_text")
    private val errorText: String?,
    @SerializedName("request_params")
    private val requestParams: List<BaseRequestParamDto>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(errorCode)
        // The flag keeps a missing subcode apart from a real 0: subcode 5 is written as 1 then 5,
        // null as a single 0.
        if (errorSubcode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(errorSubcode)
        }
        // writeString accepts null and readString returns it, so the strings need no presence
        // flag.
        out.writeString(errorMsg)
        out.writeString(errorText)
        if (requestParams == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // An empty list writes 1 then 0 and comes back as an empty list, not null.
            out.writeInt(requestParams.size)
            for (requestParamsItem in requestParams) {
                requestParamsItem.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseErrorDto> = ErrorDtoCreator()
    }

    class ErrorDtoCreator : Parcelable.Creator<BaseErrorDto> {
        /**
         * Named arguments are evaluated in the order written, which matches the write order in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): BaseErrorDto = BaseErrorDto(
            errorCode = parcel.readInt(),
            errorSubcode = if (parcel.readInt() == 0) null else parcel.readInt(),
            errorMsg = parcel.readString(),
            errorText = parcel.readString(),
            requestParams = if (parcel.readInt() == 0) {
                null
            } else {
                // A size prefix followed by that many items
                val size = parcel.readInt()
                val list = ArrayList<BaseRequestParamDto>(size)
                for (i in 0 until size) {
                    list.add(BaseRequestParamDto.CREATOR.createFromParcel(parcel))
                }
                list
            },
        )

        override fun newArray(size: Int): Array<BaseErrorDto?> = arrayOfNulls(size)
    }
}
