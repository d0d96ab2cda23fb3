/*
 * Lets code written against ConfirmationView drive a TextInputView, including its error text and
 * its inner EditText.
 */
package ru.quasano.money.auth.view

import android.widget.EditText
import app.auth.injectors.ConfirmationView
import ru.evtatia.sdk.gui.widget.TextInputView

/**
 * Adapts TextInputView to ConfirmationView. Each call passes straight to the wrapped view.
 */
public class TextInputConfirmationView(private val view: TextInputView) : ConfirmationView {
    /**
     * A tag that is not a String reads as null.
     */
    override var tag: String?
        get() = view.tag as? String
        set(value) {
            view.tag = value
        }

    override var text: CharSequence?
        get() = view.text
        set(value) {
            view.text = value
        }

    override val editText: EditText
        get() = view.editText

    /**
     * The error lives on the TextInputView itself, with no separate error or repeat view.
     */
    override fun setError(error: CharSequence?) {
        view.error = error
    }

    override fun getError(): CharSequence? {
        return view.error
    }
}
