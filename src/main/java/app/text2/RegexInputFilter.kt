package app.text2

import android.text.InputFilter
import android.text.Spanned

/**
 * Strips every match of pattern from inserted text, so typed or pasted characters matching it
 * never reach the field.
 */
internal class RegexInputFilter(private val pattern: Regex) : InputFilter {

    override fun filter(
        source: CharSequence,
        // Start of the new text in source, inclusive.
        start: Int,
        // End of the new text in source, exclusive.
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Only the inserted span is filtered; text already in dest is left as it is.
        return source.subSequence(start, end).replace(pattern, "");
    }
}
