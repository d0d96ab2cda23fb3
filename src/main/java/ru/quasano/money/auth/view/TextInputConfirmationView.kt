package ru.quasano.money.auth.view

import android.widget.EditText
import app.auth.injectors.TextInputView2
import ru.evtatia.sdk.gui.widget.TextInputView

/**
 * Adapts TextInputView to TextInputView2. Each call passes straight to the wrapped view.
 */
public class TextInputConfirmationView(private val view: TextInputView) : TextInputView2 {
    override fun setTag(value: String?) {
        view.tag = value
    }

    override fun getEditText(): EditText {
        return view.editText
    }

    override fun setError(error: CharSequence?) {
        view.error = error
    }

    override fun getError(): CharSequence? {
        return view.error
    }

    override fun getTag(): String? {
        // A tag that isn't a String reads as null.
        return view.tag as? String
    }

    override fun getText(): CharSequence? {
        return view.text
    }

    override fun setText(value: CharSequence?) {
        view.text = value
    }
}
