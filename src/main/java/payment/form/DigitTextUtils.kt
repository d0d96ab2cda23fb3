/*
 * Helpers for numeric text fields. They map a cursor between raw and formatted text, turn null
 * text into empty text, find the first digit, and fall back from a plural resource to a plain
 * string.
 */
package payment.form

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

object DigitTextUtils {
    // Finds the position in the formatted string that has as many digits after it
    // as the original string has after originalPosition.
    @JvmStatic
    fun mapCursorPosition(formattedString: String, originalString: String, originalPosition: Int): Int {
        var result = 0
        // A position past the end leaves result at 0, so the cursor goes to the end of the
        // formatted text. A negative position makes subSequence throw.
        if (originalString.length >= originalPosition) {
            result = originalString.subSequence(originalPosition, originalString.length).count { c -> c.isDigit() }
        }

        // Example: original "1234" at position 2 has two digits after it. In the formatted "12 34"
        // the walk back passes '4' and '3' and stops at 3, just before '3'.
        var stringPosition = formattedString.length
        while (result > 0 && stringPosition > 0) {
            stringPosition--
            if (formattedString[stringPosition].isDigit()) {
                result--
            }
        }
        return stringPosition
    }

    @JvmStatic
    fun orEmpty(sequence: CharSequence?): CharSequence {
        return sequence ?: ""
    }

    @JvmStatic
    fun indexOfFirstDigit(sequence: CharSequence): Int {
        for (i in sequence.indices) {
            if (sequence[i].isDigit()) {
                return i
            }
        }
        // Returns -1 for empty text or text with no digits.
        return -1
    }

    @JvmStatic
    fun getPluralOrString(
        resources: Resources,
        @PluralsRes pluralId: Int,
        @StringRes stringId: Int,
        quantity: Int,
        vararg formatArgs: Any?
    ): String {
        // If the plural resource is missing, the plain string is used, with the same format
        // arguments applied.
        return try {
            resources.getQuantityString(pluralId, quantity, *formatArgs)
        } catch (ex: Resources.NotFoundException) {
            resources.getString(stringId, *formatArgs)
        }
    }
}
