package com.vk.superapp.core.api.models

import org.json.JSONArray

/**
 * A profile field the server asks for during sign-up. Each value is the name the server uses for
 * that field in `signup_fields`.
 */
enum class SignUpField(val value: String) {
    NAME("name"),
    FIRST_LAST_NAME("first_last_name"),
    GENDER("gender"),
    BIRTHDAY("birthday"),
    AVATAR("avatar"),
    PASSWORD("password");

    companion object {
        /**
         * The fields asked for when the server names none: the full name, gender, birthday, avatar
         * and password.
         */
        fun defaultFields(): List<SignUpField> = listOf(FIRST_LAST_NAME, GENDER, BIRTHDAY, AVATAR, PASSWORD)

        /**
         * Reads the `signup_fields` array; names that match no field are skipped. A missing array
         * gives null.
         */
        fun c(jsonArray: JSONArray?): List<SignUpField>? {
            if (jsonArray == null) return null
            val result = ArrayList<SignUpField>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                val name = jsonArray.optString(i)
                values().firstOrNull { it.value == name }?.let { result.add(it) }
            }
            return result
        }
    }
}
