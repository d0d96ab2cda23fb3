package ru.quasano.money.core.utils.text.phone

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import extensions.digitsOnly

/**
 * Limits phone number (whole or one digit only) length.
 */
class PhoneLengthFilter(
        private val lengthNumber: Int = PhoneNumberUtils.PHONE_NUMBER_MAX_LENGTH,
        private val defaultRegion: String = PhoneNumberUtils.DEFAULT_REGION
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val sourceStr = source.subSequence(start, end).toString()

        // Text the region regex accepts as a whole number passes unchanged while the field is
        // still under the maximum length.
        if (dest.length < PhoneNumberUtils.PHONE_NUMBER_MAX_LENGTH && PhoneNumberUtils.isPossibleNumber(sourceStr, defaultRegion)) {
            //input that looks like a phone number is accepted as is
            return null
        }
        val sourceDigits = sourceStr.digitsOnly()
        val destStr = dest.toString()
        val destDigits = destStr.digitsOnly()
        // A paste whose digits equal the current digits, or any input into a field with no digits,
        // passes without the capacity check.
        if (sourceStr != destStr && (sourceDigits.isNotEmpty() && sourceDigits == (destDigits) || destDigits.isEmpty())) {
            //allow copy/paste (and dont check it as possible number)
            //or for empty destination
            return null
        }
        val adjustedSource = adjustSourceToCapacity(sourceDigits, destDigits)
        // Only a trimmed result is rebuilt as a SpannableString so spans from the source survive;
        // the empty and null results are returned as they are.
        if (adjustedSource != null && source is Spannable) {
            //keeps formatting
            val spannableString = SpannableString(adjustedSource)
            TextUtils.copySpansFrom(source, start, start + adjustedSource.length, null, spannableString, 0)
            return spannableString
        }
        return adjustedSource
    }

    /**
     * Returns null to accept the source unchanged, a prefix of the source digits when it
     * overflows, or "" when the field is full. Example: limit 15, 12 digits present, 5 typed gives
     * the first 3.
     */
    private fun adjustSourceToCapacity(source: String, dest: String): String? {
        val extraSpace = Math.max(lengthNumber - dest.length, 0)
        return if (extraSpace > 0) {
            val errorLenthDifference = source.length - extraSpace
            return if (errorLenthDifference > 0) {
                source.take(extraSpace)
            } else {
                null
            }
        } else {
            //No more places for digits to input
            ""
        }
    }
}
