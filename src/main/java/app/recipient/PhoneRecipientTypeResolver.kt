/*
 * Sorts a string into unknown, Russian or international phone recipient from its format and digit
 * count.
 */
package app.recipient

import ru.quasano.money.core.utils.text.phone.PhoneNumberUtils
import ru.quasano.money.transfers.recipient.PhoneRecipientType

object PhoneRecipientTypeResolver {

    fun String.detectRecipientType(): PhoneRecipientType {
        // Both checks must pass: the regex must match and the string must contain at least 11
        // digits, so a 10-digit number is UNKNOWN.
        val isValidPhoneNumber = PhoneNumberUtils.phoneNumberRegex
            .matches(this) && this.filter { it.isDigit() }.length >= 11

        return when {
            !isValidPhoneNumber -> PhoneRecipientType.UNKNOWN
            this.startsWith("+7") -> PhoneRecipientType.PHONE_RU
            else -> PhoneRecipientType.PHONE_INTERNATIONAL
        }
    }
}
