package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Which app an open-app action launches.
 */
data class SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto(
    @SerializedName("app_id")
    val appId: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (appId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(appId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto> {
        override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto = SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto(
            appId = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto?> = arrayOfNulls(size)
    }
}
