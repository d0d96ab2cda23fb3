/*
 * Lists the payment authentication kinds. Each one bundles a string code, title and message string
 * resources, and the keyboard for its answer: SMS and TOTP use NUMBER, the other two
 * TEXT_PASSWORD.
 */
package ru.quasano.money.auth.model

import androidx.annotation.StringRes
import app.auth2.AuthStrings

enum class PaymentAuthType(
    val code: String,
    @field:StringRes val titleResId: Int,
    @field:StringRes val messageResId: Int,
    val keyboardType: KeyboardType
) {
    EMERGENCY(
        "EmergencyCode",
        AuthStrings.EMERGENCY_TITLE, AuthStrings.EMERGENCY_MESSAGE,
        KeyboardType.TEXT_PASSWORD
    ),
    PASSWORD(
        "PaymentPassword",
        AuthStrings.PASSWORD_TITLE, AuthStrings.PASSWORD_MESSAGE,
        KeyboardType.TEXT_PASSWORD
    ),
    SMS(
        "SMS",
        AuthStrings.SMS_TITLE, AuthStrings.SMS_MESSAGE,
        KeyboardType.NUMBER
    ),
    TOTP(
        "TOTP",
        AuthStrings.TOTP_TITLE, AuthStrings.TOTP_MESSAGE,
        KeyboardType.NUMBER
    )
}
