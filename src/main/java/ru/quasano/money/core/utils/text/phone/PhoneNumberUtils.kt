package ru.quasano.money.core.utils.text.phone

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Phone number formatting and checks with Russian-specific defaults.
 */
object PhoneNumberUtils {
    const val PREFIX: String = "+7"
    const val RU_COUNTRY_CODE = "7"
    const val TRUNK_PREFIX = "8"

    const val DEFAULT_REGION = "RU"

    private const val PLUS = '+'
    private const val NUMBER_FULL_LENGTH_RU = 12

    //phone number digits limit:
    //X(XXX)XXX(XXX)(XXXX) is 15 max
    const val PHONE_NUMBER_MAX_LENGTH = 15

    @JvmStatic
    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    // Mobile phone number standards: +X(XXX) XXX(...)
    @JvmStatic
    val phoneNumberRegex =
        Regex("^[+\\d]?(?:[\\d-.\\s()]*).*[\\d]\$")

    @JvmStatic
    val ruPhoneNumberRegex =
        Regex("^(\\+7|7|8|9)(?:[\\d-.\\s()]{1,15}).[\\d]\$")

    /**
     * Formats input phone string to user friendly(masked) visual representation.
     * Keeps original string if cant be parsed.
     *
     * @param[str] String to be formatted to user friendly visual representation.
     *
     */
    @JvmStatic
    fun formatAndMaskNumber(str: String, defaultRegion: String = DEFAULT_REGION): String =
        runCatching {
            phoneUtil.parse(trimRuCodeIfNeed(str), defaultRegion)
        }.map { phone: Phonenumber.PhoneNumber ->
            phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        }.getOrDefault(str)

    /**
     * @see formatAndMaskNumber
     */
    @JvmStatic
    fun String.formatAsMaskedNumber(defaultRegion: String = DEFAULT_REGION): String =
        formatAndMaskNumber(this, defaultRegion)

    private fun getDigits(fullNumber: String, prefix: Boolean): String? {
        val range = if (prefix) 2..4 else 5..11
        // Ranges index into the 12-character "+7XXXXXXXXXX" form: 2..4 is the three operator
        // digits, 5..11 the seven subscriber digits. Any other length gives null.
        return formatNumber(fullNumber).takeIf { isLengthValid(it) }?.substring(range)
    }

    /**
     * Extracts operator code from phone number.
     *
     * @param[fullNumber] Phone number for operator code extraction.
     *
     */
    @JvmStatic
    fun getMobileCode(fullNumber: String): String? = getDigits(fullNumber, true)

    @JvmStatic
    fun getNumber(fullNumber: String): String? = getDigits(fullNumber, false)

    @JvmStatic
    fun isLengthValid(fullNumber: String?): Boolean =
        fullNumber != null && fullNumber.length == NUMBER_FULL_LENGTH_RU

    @JvmStatic
    fun formatNumber(number: String): String {
        var valueStr = ""
        number.forEach {
            if (it.isDigit()) {
                valueStr += it
            } else if (it == PLUS && valueStr.isEmpty()) valueStr += it
        }

        return valueStr
    }

    /**
     * Checks the number with ruPhoneNumberRegex for the default region, with phoneNumberRegex otherwise.
     */
    @JvmStatic
    fun isPossibleNumber(str: CharSequence, defaultRegion: String = DEFAULT_REGION): Boolean =
        if (defaultRegion == DEFAULT_REGION) {
            ruPhoneNumberRegex.matches(str)
        } else {
            phoneNumberRegex.matches(str)
        }

    @JvmStatic
    fun trimRuCodeIfNeed(str: String): String {
        // PREFIX is checked before RU_COUNTRY_CODE because "+7" also starts with '+', not '7', and
        // must drop both characters.
        val toRemove: String = when {
            str.startsWith(PREFIX) -> PREFIX
            str.startsWith(RU_COUNTRY_CODE) -> RU_COUNTRY_CODE
            str.startsWith(TRUNK_PREFIX) -> TRUNK_PREFIX
            else -> ""
        }
        return str.substring(toRemove.length).trim()
    }
}
