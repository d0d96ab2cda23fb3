/*
 * Lists the verify and login flows of esia.getEsiaUserInfo, which Gson reads and writes through
 * the @SerializedName strings; parcelling keeps each constant by its name.
 */
package com.vk.api.generated.esia.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The flow esia.getEsiaUserInfo is called in; the value is the name sent in `flow`.
 */
enum class EsiaGetEsiaUserInfoFlowDto(
    val value: String
) : Parcelable {
    @SerializedName("verify")
    VERIFY("verify"),
    @SerializedName("login")
    LOGIN("login");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EsiaGetEsiaUserInfoFlowDto> = object : Parcelable.Creator<EsiaGetEsiaUserInfoFlowDto> {
            // valueOf turns the written name back into a constant and throws
            // IllegalArgumentException on any other text; the !! fails on a null string.
            override fun createFromParcel(parcel: Parcel): EsiaGetEsiaUserInfoFlowDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<EsiaGetEsiaUserInfoFlowDto?> = arrayOfNulls(size)
        }
    }
}
