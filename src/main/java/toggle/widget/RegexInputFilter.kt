/*
 * Removes every match of the pattern from the inserted range and returns the rest, ignoring dest,
 * dstart and dend; inserting "a1b" with pattern [0-9] gives "ab".
 */
package toggle.widget

import android.text.InputFilter
import android.text.Spanned

internal class RegexInputFilter(private val pattern: Regex): InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return source.subSequence(start, end).replace(pattern, "")
    }
}
