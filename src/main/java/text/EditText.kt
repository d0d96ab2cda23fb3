/*
 * Attaches a listener that reacts only to completed text changes.
 */
package text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The watcher is returned so the caller can later pass it to removeTextChangedListener.
 */
internal fun EditText.addAfterTextChangedListener(action: (Editable?) -> Unit): TextWatcher =
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = action(s)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }.also { addTextChangedListener(it) }
