package phone

import com.google.i18n.phonenumbers.PhoneNumberUtil
import ru.quasano.money.core.utils.text.phone.PhoneNumberUtils

private val phoneUtil = PhoneNumberUtil.getInstance()

/**
 * Returns the input unchanged when libphonenumber cannot parse it; with a null default region only
 * numbers starting with "+" are expected to parse.
 */
fun formatInternational(str: String): String {
    val phoneNumber = try {
        phoneUtil.parse(str, null)
    } catch (e: Throwable) {
        return str
    }
    return phoneUtil.format(
        phoneNumber,
        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
    )
}

/**
 * Приводит номер телефона к виду с «+» в начале, заменяя ведущую 8 на 7.
 * Если номер невозможен, возвращает исходный.
 */
fun normalizePhone(phone: String): String {
    if (!PhoneNumberUtils.isPossibleNumber(phone)) {
        return phone
    }
    return when {
        // Only the first '8' is replaced, which is the leading one here, so "89001234567" becomes
        // "+79001234567".
        phone[0] == '8' -> "+" + phone.replaceFirst('8', '7')
        phone[0] != '+' -> "+$phone"
        else -> phone
    }
}
