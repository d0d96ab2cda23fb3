/*
 * Pairs a description text with a list of ProfileItem entries, parsed from JSON with fromJson and
 * carried between components as a Parcelable. fromJson reads the description and the items array
 * and turns each object element into a ProfileItem. The parcel constructor rebuilds the list with
 * ProfileItem.CREATOR in the order that writeTypedList wrote it.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.api.dto.app.catalog.footer.ProfileItem
import org.json.JSONObject

data class WebFriendsUseApp(
    val description: String,
    val profiles: List<ProfileItem>
) : Parcelable {

    /**
     * Assumes the parcel came from writeToParcel; a null description or list read back throws
     * through the !! assertions.
     */
    constructor(parcel: Parcel) : this(
        description = parcel.readString()!!,
        profiles = parcel.createTypedArrayList(ProfileItem.CREATOR)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeTypedList(profiles)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebFriendsUseApp> = object : Parcelable.Creator<WebFriendsUseApp> {
            override fun createFromParcel(parcel: Parcel): WebFriendsUseApp {
                return WebFriendsUseApp(parcel)
            }

            override fun newArray(size: Int): Array<WebFriendsUseApp?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(json: JSONObject): WebFriendsUseApp {
            // getString and getJSONArray throw JSONException when description or items is absent,
            // so the whole parse fails in that case.
            val description = json.getString("description")
            val items = json.getJSONArray("items")
            // Capacity matches the array length, but skipped elements leave the list shorter;
            // three items with one non-object give two profiles.
            val profiles = ArrayList<ProfileItem>(items.length())
            for (i in 0 until items.length()) {
                // entries that are not objects are skipped
                val item = items.optJSONObject(i) ?: continue
                profiles.add(ProfileItem.parse(item))
            }
            return WebFriendsUseApp(description, profiles)
        }
    }
}
