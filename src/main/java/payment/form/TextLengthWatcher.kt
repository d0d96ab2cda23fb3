/*
 * Reports the text length to the listener only when it differs from the last length seen. Because
 * lastLength starts at -1, the first change is always reported, even for empty text.
 */
package payment.form

import android.text.Editable
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher

internal class TextLengthWatcher(private val listener: LengthListener) : SimpleTextWatcher() {
    private var lastLength = -1

    override fun afterTextChanged(s: Editable) {
        val newLength = s.length
        if (newLength != lastLength) {
            lastLength = newLength
            listener.onLengthChanged(newLength)
        }
    }

    interface LengthListener {
        fun onLengthChanged(length: Int)
    }
}
