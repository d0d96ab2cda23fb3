package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Where a button's url is opened.
 */
enum class BaseOwnerButtonActionTargetDto(
    val `value`: String,
) : Parcelable {
    @SerializedName("internal")
    INTERNAL("internal"),
    @SerializedName("external")
    EXTERNAL("external"),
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
        val CREATOR: Parcelable.Creator<BaseOwnerButtonActionTargetDto> = object : Parcelable.Creator<BaseOwnerButtonActionTargetDto> {
            override fun createFromParcel(parcel: Parcel): BaseOwnerButtonActionTargetDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<BaseOwnerButtonActionTargetDto?> = arrayOfNulls(size)
        }
    }
}
