/*
 * Groups the profile form's field kinds and its birthday errors; each BirthdayErrorType carries
 * the string resource shown for it.
 */
package com.vk.auth.entername

import androidx.annotation.StringRes
import com.vk.auth.common.AuthStrings

interface EnterProfileContract {

    enum class FieldTypes {
        FULL_NAME, FIRST_NAME, LAST_NAME, BIRTHDAY
    }

    enum class BirthdayErrorType(@StringRes val textId: Int) : BirthdayError {

        INCORRECT_DATE(AuthStrings.birthdayIncorrectDate),
        TOO_YOUNG(AuthStrings.birthdayTooYoung),
        TOO_OLD(AuthStrings.birthdayTooOld)

    }

}
