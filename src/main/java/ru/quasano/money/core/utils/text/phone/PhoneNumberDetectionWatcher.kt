/*
 * Rewrites an EditText's text as a formatted phone number after each edit, either always when
 * forcePhone is set, or once the text matches the Russian phone pattern and has at least
 * MOBILE_PHONE_DETECTION_LENGTH characters. afterTextChanged writes the formatted text back
 * through replaceEditTextInput, then maps the cursor to its new place with
 * changeCursorPositionIfNeed. preformattedString keeps the last short or unformatted input, so a
 * later edit that no longer starts with it can be checked against it.
 */
package ru.quasano.money.core.utils.text.phone

import android.text.Editable
import android.widget.EditText
import payment.form.DigitTextUtils
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher

/**
 * Makes phone number detection and ussuall text input if not detected.
 * Requirement: Mobile phone number standards: +X(XXX) XXX(...)
 *
 * @param[forcePhone]
 * Maintain/do not maintain phone number detection behavior.
 *
 */

open class PhoneNumberDetectionWatcher(
    private val forcePhone: Boolean,
    private val editText: EditText
) : SimpleTextWatcher() {

    /**
     * True only while replaceEditTextInput runs, so the afterTextChanged call fired by that
     * replace returns at once instead of formatting again.
     */
    private var isFormatting: Boolean = false
    private var preformattedString: String = ""
    private var previousFormattedString: String? = null

    private fun changeCursorPositionIfNeed(strFormatted: String, original: String, currentPosition: Int) {
        // The cursor is moved only when the formatted text differs from the last one, and only to
        // a position that lies inside the current text.
        if (strFormatted != previousFormattedString) {
            val mappedPosition = DigitTextUtils.mapCursorPosition(strFormatted, original, currentPosition)
            if (mappedPosition in 0..editText.text.length)
                editText.setSelection(mappedPosition)
        }
        previousFormattedString = strFormatted
    }

    private fun replaceEditTextInput(editable: Editable, start: Int, end: Int, text: CharSequence) {
        isFormatting = true
        editable.replace(start, end, text)
        isFormatting = false
    }

    override fun afterTextChanged(editable: Editable?) {
        if (isFormatting) {
            return
        }

        if (editable == null) {
            return
        }

        // creating string to detect the kind of layout required
        val strToDetect = editable.toString()

        // if current string is considered a phone number, formatting it
        if (forcePhone || (PhoneNumberUtils.isPossibleNumber(strToDetect) && strToDetect.length >= MOBILE_PHONE_DETECTION_LENGTH)) {
            val formatted = PhoneNumberUtils.formatAndMaskNumber(strToDetect)

            if (strToDetect != formatted) {
                // for updating cursor position
                val currentPosition = editText.selectionEnd

                // updating text
                replaceEditTextInput(editable, 0, editable.length, formatted)

                // updating cursor
                changeCursorPositionIfNeed(formatted, strToDetect, currentPosition)
            }

        } else if (preformattedString.isNotEmpty() && !strToDetect.startsWith(preformattedString)) {

            // When the remembered input is a possible number and the field is at least as long as
            // its formatted form, that many leading characters are put back to the remembered raw
            // input; otherwise the current text becomes the new reference.
            if (PhoneNumberUtils.isPossibleNumber(preformattedString) && editable.length >= PhoneNumberUtils.formatAndMaskNumber(preformattedString).length) {
                replaceEditTextInput(editable, 0, PhoneNumberUtils.formatAndMaskNumber(preformattedString).length, preformattedString)

            } else {
                preformattedString = strToDetect
            }
        }

        // Texts of up to four characters are always remembered as the reference for later edits.
        if (strToDetect.length <= MOBILE_PHONE_DETECTION_LENGTH) {
            preformattedString = strToDetect
        }
    }
}
