/*
 * Holds optional splash screen settings that Gson fills from JSON, and moves them through an
 * Android Parcel. Every field defaults to null. The reader must follow the writer's order: a
 * presence-flagged boolean, then the two strings.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppsSplashScreenDto(
    @SerializedName("is_animated")
    private val isAnimated: Boolean? = null,
    @SerializedName("url")
    private val url: String? = null,
    @SerializedName("background_color")
    private val backgroundColor: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (isAnimated == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A nullable Boolean takes two ints, a presence flag and then 1 or 0. For example,
                // false writes 1, 0, and null writes only 0.
                writeInt(if (isAnimated) 1 else 0)
            }
            writeString(url)
            writeString(backgroundColor)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppsSplashScreenDto> {
        override fun createFromParcel(parcel: Parcel): AppsSplashScreenDto = AppsSplashScreenDto(
            isAnimated = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            url = parcel.readString(),
            backgroundColor = parcel.readString()
        )

        override fun newArray(size: Int): Array<AppsSplashScreenDto?> = arrayOfNulls(size)
    }
}
