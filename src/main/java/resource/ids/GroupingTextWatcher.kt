/*
 * A TextWatcher that rewrites an EditText's text into fixed-size groups joined by a separator
 * character and keeps the cursor after the same non-separator character. On every change,
 * afterTextChanged strips all separators, cuts the text into chunks of groupSize and joins them,
 * then writes the result back into the Editable. previousText holds the last text written, so the
 * change the watcher makes itself returns early. createLengthFilter gives the maximum length once
 * separators are included.
 */
package resource.ids

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.IntRange
import kotlin.math.min

class GroupingTextWatcher(
    private val separator: Char,
    @IntRange(from = 1) private val groupSize: Int,
    private val editText: EditText,
) : TextWatcher {

    private var previousText: String? = null

    /**
     * Callers pass arrays from splitBySlice on non-null text, so element 0 of a non-empty array is
     * never null.
     */
    private fun Array<String?>.join(splitter: String) = when {
        isEmpty() -> ""
        else -> {
            val sb = StringBuilder(get(0)!!)
            for (i in 1 until size) {
                sb.append(splitter)
                sb.append(get(i))
            }
            sb.toString()
        }
    }

    private fun String.transformWithSplit(
        groupSize: Int,
        separator: String
    ) = splitBySlice(groupSize)
        .join(separator)

    private fun String?.splitBySlice(n: Int): Array<String?> {
        require(n > 0) { "n should be greater than 0" }
        val length = this?.length ?: 0
        // Rounds up, e.g. length 10 with n 4 gives 2 + 1 = 3 chunks: 4, 4 and 2 characters; null
        // or empty text gives none.
        val chunkCount = length / n + if (length % n != 0) 1 else 0
        return Array(chunkCount) { i ->
            this?.substring(i * n, min((i + 1) * n, length))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        var selectionIndex = -1
        val input = editable.toString()
        if (input == previousText) {
            return
        }

        val transformedText = input
            .replace(separator.toString(), "")
            .transformWithSplit(groupSize, separator.toString())

        // The cursor position is worked out only when grouping changed the text; otherwise
        // selectionIndex stays -1 and no selection is set.
        if (transformedText != input && transformedText != previousText) {

            var selectionEnd = editText.selectionEnd

            selectionEnd = when {
                selectionEnd < 0 -> 0
                selectionEnd > input.length -> input.length
                else -> selectionEnd
            }

            // Counts non-separator characters before the cursor, e.g. input "123456" with the
            // cursor at 5 gives 5; in "1234 56" the sixth digit sits at index 6, so the cursor
            // goes to 6.
            val charactersBeforeCursor = input.substring(0, selectionEnd)
                .count { it != separator }
            var counter = 0
            for (index in transformedText.indices) {
                if (transformedText[index] != separator) {
                    // When the cursor is after the last digit, no index matches and the selection
                    // is left as the replace leaves it.
                    if (counter == charactersBeforeCursor) {
                        selectionIndex = index
                        break
                    }
                    counter++
                }
            }
        }

        // Set before replace, because replace calls this watcher again, and the equal-text check
        // then stops the recursion.
        previousText = transformedText
        editable!!.replace(0, editable.length, transformedText)

        val text = editText.text
        if (text != null) {
            if (selectionIndex >= 0 && selectionIndex <= text.length) {
                editText.setSelection(selectionIndex)
            }
        }
    }

    /**
     * Adds one slot per separator, e.g. 16 digits in groups of 4 give 16 + 4 - 1 = 19, and 10
     * digits give 10 + 2 = 12.
     */
    fun createLengthFilter(dataLength: Int) = InputFilter
        .LengthFilter(
            dataLength +
                    dataLength / groupSize +
                    if (dataLength % groupSize == 0) -1 else 0
        )
}
