/*
 * Gathers optional profile fields for sign-up (birthday, avatar URL, names and gender) and reports
 * whether any of them is set. It is written to and rebuilt from a Serializer stream field by field
 * in a fixed order, and it is built from JSON with fallbacks for absent data.
 */
package com.vk.superapp.core.api.models

import com.vk.core.serialize.Serializer
import org.json.JSONObject

data class SignUpIncompleteFieldsModel(
    val birthday: SignUpIncompleteBirthday?,
    val avatarUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: VkGender
) : Serializer.StreamParcelableAdapter() {

    /**
     * Gender counts as data only when it is not UNDEFINED, so an object with every other field
     * null and gender UNDEFINED returns false.
     */
    fun hasData() = birthday != null
            || avatarUrl != null
            || firstName != null
            || lastName != null
            || gender != VkGender.UNDEFINED

    override fun serializeTo(s: Serializer) {
        with(s) {
            writeStreamParcelable(birthday)
            writeString(avatarUrl)
            writeString(firstName)
            writeString(lastName)
            // Gender travels as its string value and is mapped back by VkGender.fromValue, so an
            // unknown string is read back as UNDEFINED.
            writeString(gender.value)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<SignUpIncompleteFieldsModel> {
            override fun createFromSerializer(s: Serializer) = SignUpIncompleteFieldsModel(
                birthday = s.readStreamParcelable(SignUpIncompleteBirthday::class.java.classLoader),
                avatarUrl = s.readString(),
                firstName = s.readString(),
                lastName = s.readString(),
                gender = VkGender.fromValue(s.readString())
            )

            override fun newArray(size: Int): Array<SignUpIncompleteFieldsModel?> = arrayOfNulls(size)
        }

        /**
         * With a null jo, every field is null and gender is UNDEFINED through fromId(null). "name"
         * takes precedence over "first_name". For example, {"first_name":"Ann","gender":1} gives
         * firstName "Ann" and gender FEMALE.
         */
        fun fromJson(jo: JSONObject?) = SignUpIncompleteFieldsModel(
            birthday = jo?.optJSONObject("birthday")?.let { SignUpIncompleteBirthday.fromJson(it) },
            avatarUrl = jo?.optString("avatar"),
            firstName = jo?.optString("name", null) ?: jo?.optString("first_name"),
            lastName = jo?.optString("last_name"),
            gender = VkGender.fromId(jo?.optInt("gender", 0))
        )
    }
}
