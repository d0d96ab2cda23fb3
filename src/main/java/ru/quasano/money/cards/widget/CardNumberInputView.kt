/*
 * Turns a text input into a card-number field whose listeners learn when the number becomes
 * usable. Init reads styled attributes, restricts input through a regex filter, groups digits in
 * fours with spaces and applies a length filter. PanTextWatcher then strips the spaces on every
 * real change. If the digits reach maxPanLength and pass CardNumberValidator, panReadyListener
 * gets the digits-only PAN. Otherwise panNotReadyListener fires, and the error is set only for a
 * full-length number that fails validation.
 */
package ru.quasano.money.cards.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import resource.ids.GroupingTextWatcher
import toggle.widget.RegexInputFilter
import valrinia.R
import res.StyleableRes
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widget.TextInputView
import card.validation.CardNumberValidator

internal class CardNumberInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextInputView(context, attrs, defStyleAttr) {

    /**
     * Digit count at which validation starts. It defaults to 16 when the attribute is absent.
     */
    private val maxPanLength: Int
    var panReadyListener: ((pan: String) -> Unit)? = null
    var panNotReadyListener: (() -> Unit)? = null

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, StyleableRes.cardNumberInputView, defStyleAttr, 0
        )
        val textSize = attributes.getDimension(
            StyleableRes.cardNumberInputViewTextSize, editText.textSize
        )
        // Defaults to 0 when the attribute is absent, and is passed unchanged to the grouping
        // watcher's length filter.
        val maxLength = attributes.getInt(
            StyleableRes.cardNumberInputViewMaxLength, 0
        )
        val focusOnCreate = attributes.getBoolean(
            StyleableRes.cardNumberInputViewFocusOnCreate, false
        )
        maxPanLength = attributes.getInt(StyleableRes.cardNumberInputViewMaxPanLength, 16)
        attributes.recycle()
        inputLayout.isErrorEnabled = true
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        editText.maxLines = 1
        editText.inputType = InputType.TYPE_CLASS_PHONE
        editText.filters += RegexInputFilter(Regex("[^\\d ]*"))
        val panTextWatcher = GroupingTextWatcher(separator = ' ', groupSize = 4, editText = editText)
        editText.filters += panTextWatcher.createLengthFilter(maxLength)
        // The grouping watcher is registered first, so it runs before PanTextWatcher on each edit.
        editText.addTextChangedListener(panTextWatcher)
        editText.addTextChangedListener(PanTextWatcher())
        if (focusOnCreate) {
            // Posting defers the focus request until the view has been attached.
            post { editText.requestFocus() }
        }
    }

    private inner class PanTextWatcher : SimpleTextWatcher() {
        /**
         * Seeded with the initial text, so a change callback that leaves the text the same neither
         * validates nor notifies.
         */
        private var lastText = "$text"

        override fun afterTextChanged(s: Editable) {
            val value = s.toString()
            if (lastText != value) {
                lastText = value
                // Spaces are removed before checking, e.g. "4111 1111 1111 1111" becomes 16
                // digits.
                validatePan(value.filter { it.isDigit() })
            }
        }

        private fun validatePan(pan: String) {
            // With the default of 16, 15 digits clear the error and report not-ready. 16 or more
            // digits are checked by the validator.
            if (pan.length >= maxPanLength) {
                if (CardNumberValidator.isValid(pan))  {
                    inputLayout.error = null
                    panReadyListener?.invoke(pan)
                } else {
                    inputLayout.error = context.getString(R.string.cards_invalid_pan_error)
                    panNotReadyListener?.invoke()
                }
            } else {
                inputLayout.error = null
                panNotReadyListener?.invoke()
            }
        }
    }
}
