/*
 * Ad configuration that holds only an id, read from JSON or from a Parcel. The companion object is
 * itself the Parcelable CREATOR, so fromJson sits next to createFromParcel. A missing id in JSON
 * becomes 0.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class WebAdConfig(
    val id: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebAdConfig> {
        @JvmStatic
        fun fromJson(jsonObject: JSONObject): WebAdConfig {
            return WebAdConfig(
                id = jsonObject.optInt("id", 0)
            )
        }

        override fun createFromParcel(parcel: Parcel): WebAdConfig {
            return WebAdConfig(parcel)
        }

        override fun newArray(size: Int): Array<WebAdConfig?> {
            return arrayOfNulls(size)
        }
    }
}
