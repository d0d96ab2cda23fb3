/*
 * Chooses which name inputs the form needs from a list of SignUpField values.
 */
package com.vk.auth.entername

import com.vk.superapp.core.api.models.SignUpField

internal enum class RequiredNameType {

    WITHOUT_NAME,

    FULL_NAME,

    FIRST_AND_LAST_NAME;

    companion object {

        internal fun fromRequiredFields(requiredFields: List<SignUpField>): RequiredNameType {
            // FIRST_LAST_NAME wins over NAME: a list with both gives FIRST_AND_LAST_NAME, and an
            // empty list or one with neither gives WITHOUT_NAME.
            return if (requiredFields.contains(SignUpField.FIRST_LAST_NAME)) {
                RequiredNameType.FIRST_AND_LAST_NAME
            } else if (requiredFields.contains(SignUpField.NAME)) {
                RequiredNameType.FULL_NAME
            } else {
                RequiredNameType.WITHOUT_NAME
            }
        }

    }

}
