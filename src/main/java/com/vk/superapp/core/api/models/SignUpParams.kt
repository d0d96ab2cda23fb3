/*
 * Holds the minimum password length for sign-up and moves it through a Serializer stream or builds
 * it from JSON.
 */
package com.vk.superapp.core.api.models

import com.vk.core.serialize.Serializer
import org.json.JSONObject

data class SignUpParams(
    val passwordMinLength: Int
) : Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        with(s) {
            writeInt(passwordMinLength)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<SignUpParams> {
            override fun createFromSerializer(s: Serializer) = SignUpParams(
                passwordMinLength = s.readInt()
            )

            override fun newArray(size: Int): Array<SignUpParams?> = arrayOfNulls(size)
        }

        /**
         * Both a null jo and a missing key give 8, so the field is never left unset. For example,
         * {"password_min_length":6} gives 6, while {} gives 8.
         */
        fun fromJson(jo: JSONObject?) = SignUpParams(
            passwordMinLength = jo?.optInt("password_min_length", 8) ?: 8
        )
    }
}
