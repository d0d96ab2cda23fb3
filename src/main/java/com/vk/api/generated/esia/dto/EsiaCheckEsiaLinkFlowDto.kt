/*
 * Names the verify and login flows, which Gson maps to and from the `flow` strings; a constant
 * travels through a Parcel as its name.
 */
package com.vk.api.generated.esia.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The flow esia.checkEsiaLink is called in; the value is the name sent in `flow`.
 */
enum class EsiaCheckEsiaLinkFlowDto(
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
        // Writes name rather than value because createFromParcel resolves the string with valueOf,
        // which throws on any string that is not a constant name.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EsiaCheckEsiaLinkFlowDto> = object : Parcelable.Creator<EsiaCheckEsiaLinkFlowDto> {
            override fun createFromParcel(parcel: Parcel): EsiaCheckEsiaLinkFlowDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<EsiaCheckEsiaLinkFlowDto?> = arrayOfNulls(size)
        }
    }
}
