/*
 * Bundles a web application, its game leaderboard entries and an integer result for the user, so
 * that all three can pass through a Parcel together.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

data class WebLeaderboardData(
        val apiApplication: WebApiApplication,
        val leaderboard: ArrayList<WebGameLeaderboard>,
        val userResult: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the Parcel constructor: the application, then the list via
     * writeList, then the int. The list is read back with readArrayList and cast to the element
     * type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(apiApplication, flags)
        dest.writeList(leaderboard)
        dest.writeInt(userResult)
    }

    constructor(from: Parcel) : this(
            from.readParcelable(WebApiApplication::class.java.classLoader)!!,
            from.readArrayList(WebGameLeaderboard::class.java.classLoader)!! as ArrayList<WebGameLeaderboard>,
            from.readInt()
    )

    companion object CREATOR : Parcelable.Creator<WebLeaderboardData> {
        override fun createFromParcel(source: Parcel): WebLeaderboardData {
            return WebLeaderboardData(source)
        }

        override fun newArray(size: Int): Array<WebLeaderboardData?> {
            return arrayOfNulls(size)
        }
    }

}
