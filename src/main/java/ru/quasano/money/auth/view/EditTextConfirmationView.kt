/*
 * Adapts an EditText to ConfirmationView. When errorView is given, errors go there and trade
 * visibility with the repeat view. Without errorView, the EditText's own error is used.
 */
package ru.quasano.money.auth.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.injectors.ConfirmationView
import com.vk.core.extensions.setVisibleOrGone

public class EditTextConfirmationView(
    private val et: EditText,
    private val repeat: View,
    private val errorView: TextView?
) : ConfirmationView {
    /**
     * Returns null when the EditText tag is not a String.
     */
    override var tag: String?
        get() = et.tag as? String
        set(value) {
            et.tag = value
        }

    override var text: CharSequence?
        get() = et.text
        set(value) {
            et.setText(value)
        }

    override val editText: EditText
        get() = et

    override fun setError(error: CharSequence?) {
        if (errorView != null) {
            // A blank error counts as none. For example, " " is still set as the text, yet
            // errorView is hidden and repeat is shown.
            val hasError = !error.isNullOrBlank()
            errorView.text = error
            errorView.setVisibleOrGone(hasError)
            repeat.setVisibleOrGone(!hasError)
        } else {
            et.error = error
        }
    }

    /**
     * Reads from the same place setError writes to.
     */
    override fun getError(): CharSequence? {
        return if (errorView != null) {
            errorView.text
        } else {
            et.error
        }
    }
}
