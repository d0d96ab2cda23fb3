/*
 * A single-line text input that picks the soft keyboard from the Text control. A NUMBER keyboard
 * selects numeric input; otherwise a pattern that allows only upper-case letters turns on capital
 * letters.
 */
package ru.quasano.money.showcase.widget.showcase2

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import ru.quasano.money.showcase.legacy.components.uicontrols.Text
import ru.evtatia.sdk.gui.widget.TextInputView

/**
 * Extension for changing keyboard type in input fields with keyboard
 */
@SuppressLint("ViewConstructor")
internal open class KeyboardTextInputWidget<T : Text>(context: Context, accountIdProvider: AccountIdSource) : MaxLengthInputWidget<T>(context, accountIdProvider) {

    override fun isSingleLine(): Boolean {
        return true
    }

    override fun bindComponent(inputView: TextInputView, control: T) {
        // The parent binds first, so the input type set below is applied after its setup.
        super.bindComponent(inputView, control)
        when (control.keyboard) {
            // Assigning here replaces the whole input type instead of adding a flag to it.
            Text.Keyboard.NUMBER -> inputView.editText.inputType = InputType.TYPE_CLASS_NUMBER
            else -> {
                // A pattern such as [A-Z0-9]+ adds the caps flag to the current type. A pattern
                // that also has a-z, or no pattern at all, leaves the type unchanged.
                control.pattern
                    ?.takeIf { it.contains("A-Z") && !it.contains("a-z") }
                    ?.let { inputView.editText.inputType = (inputView.editText.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) }
            }
        }
    }
}
