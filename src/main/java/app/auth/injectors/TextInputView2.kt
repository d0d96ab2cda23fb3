/*
 * Abstracts a confirmation text input, exposing its tag, its text, the underlying EditText and a
 * settable error.
 */
package app.auth.injectors

import android.widget.EditText

interface ConfirmationView {
    var tag: String?
    var text: CharSequence?
    public val editText: EditText
    public fun setError(error: CharSequence?)
    public fun getError(): CharSequence?
}
