/*
 * Pairs a user id with a photo so the pair can cross Android component boundaries as a Parcel or
 * be built from a JSON object. parse takes the id from "object_id" and the image from the "items"
 * array. equals and hashCode both use the id and the photo, so two items are equal only when both
 * fields match.
 */
package com.vk.superapp.api.dto.app.catalog.footer

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.api.dto.app.WebImage
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

class ProfileItem(private val userId: Long, private val photo: WebImage): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null photo in the parcel
     * throws at the !! check.
     */
    constructor(parcel: Parcel): this(
        userId = parcel.readLong(),
        photo = parcel.readParcelable(WebImage::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(userId)
        writeParcelable(photo, flags)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileItem) return false

        if (userId != other.userId) return false
        return photo == other.photo
    }

    override fun toString() = "ProfileItem(userId=$userId, photo=$photo)"

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + photo.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileItem> {
            override fun createFromParcel(parcel: Parcel) = ProfileItem(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ProfileItem>(size)
        }

        /**
         * Throws JSONException if either key is missing or holds the wrong type, so no partial
         * item is ever built.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject) = ProfileItem(
            userId = json.getLong("object_id"),
            photo = WebImage.fromJsonArray(json.getJSONArray("items"))
        )
    }
}
