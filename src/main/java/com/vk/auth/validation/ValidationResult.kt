/*
 * Closed set of validation outcomes, each with an optional phone: a null-phone singleton, a
 * phone-only result, and one adding sid and hash.
 */
package com.vk.auth.validation

sealed class ValidationResult(val phone: String?) {

    class EmptyResult private constructor() : ValidationResult(null) {
        companion object {
            val Instance = EmptyResult()
        }
    }

    class PhoneResult(phone: String?) : ValidationResult(phone)

    class SidHashResult(
        phone: String?,
        val sid: String,
        val hash: String
    ) : ValidationResult(phone)

}
