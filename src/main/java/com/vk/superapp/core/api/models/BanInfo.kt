/*
 * Holds three optional strings read from a JSON object and can be written to and rebuilt from a
 * Serializer stream.
 */
package com.vk.superapp.core.api.models

import com.vk.core.serialize.Serializer
import org.json.JSONObject

data class BanInfo(
    val memberName: String? = null,
    val accessToken: String? = null,
    val secret: String? = null
): Serializer.StreamParcelableAdapter() {
    /**
     * The write order must match the read order in createFromSerializer, since the stream carries
     * values without keys.
     */
    override fun serializeTo(s: Serializer) {
        with(s) {
            writeString(memberName)
            writeString(accessToken)
            writeString(secret)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<BanInfo> {
            override fun createFromSerializer(s: Serializer) = BanInfo(
                memberName = s.readString(),
                accessToken = s.readString(),
                secret = s.readString()
            )

            override fun newArray(size: Int): Array<BanInfo?> = arrayOfNulls(size)
        }

        /**
         * optString yields an empty string rather than null for a missing key, so fields built
         * here are non-null even when their keys are absent.
         */
        @JvmStatic
        fun fromJson(json: JSONObject) = BanInfo(
            memberName = json.optString("member_name"),
            accessToken = json.optString("access_token"),
            secret = json.optString("secret")
        )
    }
}
