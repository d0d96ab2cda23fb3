/*
 * Describes a web app splash screen as an image URL, a background colour string and an animation
 * flag. It is read from JSON through fromJson and carried across a Parcel through CREATOR, and
 * both paths substitute defaults for missing values instead of throwing.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class WebAppSplashScreen(
    val url: String,
    val backgroundColor: String,
    val isAnimated: Boolean,
) : Parcelable {

    /**
     * Must read url, backgroundColor and then the flag byte, which is the order writeToParcel
     * uses.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString() ?: "",
        backgroundColor = parcel.readString() ?: "",
        isAnimated = parcel.readByte() != 0.toByte()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(backgroundColor)
        // Stores the flag as one byte, 1 or 0, and the parcel constructor treats any nonzero byte
        // as animated.
        parcel.writeByte(if (isAnimated) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WebAppSplashScreen> {
        override fun createFromParcel(parcel: Parcel): WebAppSplashScreen {
            return WebAppSplashScreen(parcel)
        }

        override fun newArray(size: Int): Array<WebAppSplashScreen?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): WebAppSplashScreen {
            val url = jsonObject.optString("url", "")
            val backgroundColor = jsonObject.optString("background_color", "")
            // Missing keys fall back to defaults, so a partial object still yields a splash
            // screen.
            val isAnimated = jsonObject.optBoolean("is_animated", false)
            return WebAppSplashScreen(url, backgroundColor, isAnimated)
        }
    }
}
