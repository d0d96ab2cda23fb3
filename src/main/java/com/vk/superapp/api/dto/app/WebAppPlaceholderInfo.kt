/*
 * Holds a title, a subtitle and a numeric reason code describing a placeholder shown in place of a
 * web app. It is built either from a JSON object via fromJson or from a Parcel via CREATOR. Both
 * paths pass the raw integer through Reason.fromCode, so an unrecognised code becomes UNKNOWN
 * instead of failing.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class WebAppPlaceholderInfo(
    val title: String,
    val subtitle: String,
    val reason: Reason,
) : Parcelable {

    enum class Reason(val code: Int) {
        UNKNOWN(0),
        NOT_AVAILABLE(1),
        BLOCKED(2);
        companion object {
            fun fromCode(code: Int): Reason {
                // Searches the three entries in turn; any code without a match, such as 7 or -1,
                // maps to UNKNOWN.
                return entries.firstOrNull { it.code == code } ?: UNKNOWN
            }
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; a null title or subtitle read back
     * throws through the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        subtitle = parcel.readString()!!,
        reason = Reason.fromCode(parcel.readInt())
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(reason.code)
    }

    companion object CREATOR : Parcelable.Creator<WebAppPlaceholderInfo> {
        override fun createFromParcel(parcel: Parcel): WebAppPlaceholderInfo {
            return WebAppPlaceholderInfo(parcel)
        }

        override fun newArray(size: Int): Array<WebAppPlaceholderInfo?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): WebAppPlaceholderInfo {
            // optString does not throw on a missing key, so an absent title or subtitle still
            // produces an object.
            val title = jsonObject.optString("title")
            val subtitle = jsonObject.optString("subtitle")
            val reason = Reason.fromCode(jsonObject.optInt("reason", Reason.UNKNOWN.code))
            return WebAppPlaceholderInfo(title, subtitle, reason)
        }
    }
}
