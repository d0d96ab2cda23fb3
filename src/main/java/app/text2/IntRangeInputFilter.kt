/*
 * Accepts an edit only when the resulting text is a whole number within min..max with no leading
 * zero. Otherwise it returns an empty string, which drops the typed characters.
 */
package app.text2

import android.text.InputFilter
import android.text.Spanned

internal class IntRangeInputFilter(
    private val min: Int,
    private val max: Int
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        // Start of the new text in source, inclusive.
        start: Int,
        // End of the new text in source, exclusive.
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var out: CharSequence? = null
        val destInput = dest.toString()
        // Rebuilds the text as it would look after the edit: the kept prefix of dest, the new
        // characters, then the kept suffix.
        val field = StringBuilder()
            .append(destInput.substring(0, dstart))
            .append(source.toString().substring(start, end))
            .append(destInput.substring(dend, destInput.length))

        val firstSymbol = field.getOrNull(0)
        val isLeadingZeroSymbol = firstSymbol == '0'

        val inputNumber = field
            .toString()
            .toIntOrNull() ?: return ""

        val isInIntervalRange = with(IntRange(min, max)) {
            contains(inputNumber)
        }

        // Example with 1..12: a 1 followed by a typed 2 gives 12, and null keeps the input. A
        // typed 5 would give 15, so the empty string drops it. A lone 0 is dropped because it is a
        // leading zero.
        if (isLeadingZeroSymbol || isInIntervalRange.not()) {
            out = ""
        }

        // Null tells the InputFilter to accept the source unchanged.
        return out
    }
}
