/*
 * Models a user's short public profile and converts it to and from JSON and an Android Parcel.
 * fromJson builds an instance from a JSON object. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: id, first and last names, three boolean flags as bytes, the
 * photo, then city. The CREATOR companion is what Android uses to rebuild instances from a Parcel.
 */
package com.vk.superapp.api.dto.user

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.superapp.api.dto.app.WebImage
import org.json.JSONObject

/**
 * Represents user's public info
 */
data class WebUserShortInfo(
    val id: UserId,
    val firstName: String,
    val lastName: String,
    val isFemale: Boolean,
    val isClosed: Boolean,
    val canAccessClosed: Boolean,
    val photo: WebImage,
    val city: String?,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a null id, name or photo
     * throws through the non-null assertions, while a null city is allowed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<UserId>(UserId::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable<WebImage>(WebImage::class.java.classLoader)!!,
        parcel.readString()
    )

    /**
     * For example, firstName "A" with an empty lastName gives "A", and with lastName "B" gives "A
     * B".
     */
    val fullName get() = if (lastName.isEmpty()) firstName else "$firstName $lastName"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(id, 0)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // Each boolean takes one byte, 1 for true and 0 for false, which matches the != 0 checks
        // made on read.
        parcel.writeByte(if (isFemale) 1 else 0)
        parcel.writeByte(if (isClosed) 1 else 0)
        parcel.writeByte(if (canAccessClosed) 1 else 0)
        parcel.writeParcelable(photo, flags)
        parcel.writeString(city)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebUserShortInfo> {
        override fun createFromParcel(parcel: Parcel): WebUserShortInfo {
            return WebUserShortInfo(parcel)
        }

        override fun newArray(size: Int): Array<WebUserShortInfo?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(json: JSONObject): WebUserShortInfo {
            val userId = json.getLong("id").toUserId()
            val firstName = json.getString("first_name")
            val lastName = json.getString("last_name")
            // Only a sex value of 1 counts as female, and a missing key reads as 0, so false.
            val isFemale = json.optInt("sex") == 1
            val isClosed = json.optBoolean("is_closed")
            val canAccessClosed = json.optBoolean("can_access_closed")
            val photo = WebImage.CREATOR.fromJsonWithPrefix("photo_", json)
            // City is null when the city object is absent, but an object with no title gives an
            // empty string from optString.
            val city = json.optJSONObject("city")?.optString("title")

            return WebUserShortInfo(
                id = userId,
                firstName = firstName,
                lastName = lastName,
                isFemale = isFemale,
                isClosed = isClosed,
                canAccessClosed = canAccessClosed,
                photo = photo,
                city = city
            )
        }
    }
}
