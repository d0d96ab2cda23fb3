/*
 * Represents one leaderboard row: a user id, that user's optional short profile, a numeric value,
 * a mutable place and a flag separating points-style values from levels. fromJson takes the row's
 * JSON plus a map of profiles, looks up the profile by user id, and takes the value from the first
 * non-empty field among points, level and score. fromJson leaves place at 0, and because it is a
 * var a caller can assign it afterwards. The parcel constructor reads all five fields back in the
 * order writeToParcel writes them.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.superapp.api.dto.user.WebUserShortInfo
import org.json.JSONObject

data class WebGameLeaderboard(
    val userProfile: WebUserShortInfo?,
    val userId: UserId,
    val intValue: Int,
    var place: Int = 0,
    val isPoints: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userProfile, flags)
        // userProfile may be null and is written as such, but the constructor reads userId with
        // !!, so a parcel without it throws.
        parcel.writeParcelable(userId, 0)
        parcel.writeInt(intValue)
        parcel.writeInt(place)
        parcel.writeByte(if (isPoints) 1 else 0)
    }

    constructor(parcel: Parcel) : this(
        userProfile = parcel.readParcelable(WebUserShortInfo::class.java.classLoader),
        userId = parcel.readParcelable(UserId::class.java.classLoader)!!,
        intValue = parcel.readInt(),
        place = parcel.readInt(),
        isPoints = parcel.readByte() != 0.toByte()
    )

    companion object CREATOR : Parcelable.Creator<WebGameLeaderboard> {
        @JvmStatic
        val userIdKey: String = "user_id"
        @JvmStatic
        val pointsKey: String = "points"
        @JvmStatic
        val levelKey: String = "level"
        @JvmStatic
        val scoreKey: String = "score"

        override fun createFromParcel(parcel: Parcel): WebGameLeaderboard {
            return WebGameLeaderboard(parcel)
        }

        override fun newArray(size: Int): Array<WebGameLeaderboard?> {
            return arrayOfNulls(size)
        }

        fun fromJson(json: JSONObject, profiles: Map<UserId, WebUserShortInfo>): WebGameLeaderboard {
            // getLong throws if user_id is missing or not numeric, so a row without a user id
            // cannot be parsed.
            val userId = json.getLong(userIdKey).toUserId()
            val pointsStr = json.optString(pointsKey)
            val levelStr = json.optString(levelKey)
            val scoreStr = json.optString(scoreKey)
            // This is null when the map has no entry for this user, and the row is then built with
            // a null userProfile.
            val profile = profiles[userId]

            // The order of precedence is points, then level, then score. For example, with points
            // empty, level "5" and score "80", the value is 5 and isPoints is false. A row with
            // none of these fields gives 0 and false.
            val (value, isPoints) = when {
                !TextUtils.isEmpty(pointsStr) -> parseIntOrZero(pointsStr) to true
                !TextUtils.isEmpty(levelStr) -> parseIntOrZero(levelStr) to false
                !TextUtils.isEmpty(scoreStr) -> parseIntOrZero(scoreStr) to true
                else -> 0 to false
            }

            // place is not passed here, so it takes its default of 0.
            return WebGameLeaderboard(
                userProfile = profile,
                userId = userId,
                intValue = value,
                isPoints = isPoints
            )
        }

        // Any failure yields 0. For example, "12.5" and "abc" both give 0, and so does
        // "3000000000", because toInt throws when the value exceeds the Int range.
        fun parseIntOrZero(str: String): Int =
            try {
                str.toInt()
            } catch (e: Exception) {
                0
            }
    }
}
