/*
 * Maps gender between its numeric id, its string value and an enum constant, and UNDEFINED is the
 * fallback for anything that does not match.
 */
package com.vk.superapp.core.api.models

enum class VkGender(val id: Int, val value: String) {
    UNDEFINED(0, "undefined"),
    FEMALE(1, "female"),
    MALE(2, "male");

    companion object {
        /**
         * Both null and unmatched ids return UNDEFINED, so 3 maps to UNDEFINED.
         */
        fun fromId(id: Int?): VkGender {
            VkGender.values().forEach {
                if (id != null && it.id == id) {
                    return it
                }
            }
            return UNDEFINED
        }

        /**
         * The match is exact and case-sensitive, so "Male" maps to UNDEFINED.
         */
        fun fromValue(value: String?): VkGender {
            VkGender.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return UNDEFINED
        }
    }
}
