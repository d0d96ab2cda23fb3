/*
 * Keeps a birthday whose day, month and year may each be unknown, with null marking an unknown
 * part, and carries it through a Serializer stream or builds it from JSON.
 */
package com.vk.superapp.core.api.models

import com.vk.core.serialize.Serializer
import org.json.JSONObject

data class SignUpIncompleteBirthday(
    val day: Int? = null,
    val month: Int? = null,
    val year: Int? = null
) : Serializer.StreamParcelableAdapter() {
    /**
     * Nullable writes keep null distinct from any number, and the order must match the reads in
     * createFromSerializer.
     */
    override fun serializeTo(s: Serializer) {
        with(s) {
            writeNullableInt(day)
            writeNullableInt(month)
            writeNullableInt(year)
        }
    }

    /**
     * With fromJson, {"day":5} gives day 5 with month and year null, and a field sent explicitly
     * as -1 is also stored as null.
     */
    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<SignUpIncompleteBirthday> {
            override fun createFromSerializer(s: Serializer) = SignUpIncompleteBirthday(
                day = s.readNullableInt(),
                month = s.readNullableInt(),
                year = s.readNullableInt()
            )

            override fun newArray(size: Int): Array<SignUpIncompleteBirthday?> = arrayOfNulls(size)
        }

        // A missing field is read as -1 and stored as null
        @JvmStatic
        fun fromJson(json: JSONObject) = SignUpIncompleteBirthday(
                day = json.optInt("day", -1).takeIf { it != -1 },
                month = json.optInt("month", -1).takeIf { it != -1 },
                year = json.optInt("year", -1).takeIf { it != -1 },
        )
    }
}
