/*
 * Extends the detection watcher with forcePhone on. Before formatting, it rewrites the digits so
 * that they start with the country code. After formatting, it tells PhoneNumberListener when
 * validity flips, or when a different valid number appears.
 */
package ru.quasano.money.core.utils.text.phone

import android.text.Editable
import android.widget.EditText
import extensions.digitsOnly

/**
 * An extension of the PhoneNumberDetectionWatcher class that additionally notifies
 * about phone number validity changes.
 */
class PhoneNumberWatcher(private val listener: PhoneNumberListener, editText: EditText) :
    PhoneNumberDetectionWatcher(true, editText) {

    private var possibleValidNumber: String? = null
    private var prevValidNumber: String? = null
    private var prevValid: Boolean = false

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) {
            return
        }

        val original = editable.toString().digitsOnly()
        val valued = original.run {
            // Returning the same string object marks the text as already prefixed, and the
            // identity check below relies on this.
            if (startsWith(PhoneNumberUtils.RU_COUNTRY_CODE)) return@run this

            val length = length
            if (length == 11 && startsWith(PhoneNumberUtils.TRUNK_PREFIX)) {
                //8XXXXXX forced to be replaced with +7
                return@run PhoneNumberUtils.PREFIX + drop(1)
            }
            // Shorter digit strings get the prefix: empty becomes "+7", and "9161234567" becomes
            // "+79161234567", since 10 + 1 < 15; strings of 14 or more digits stay as they are.
            return@run if (length + 1 < PhoneNumberUtils.PHONE_NUMBER_MAX_LENGTH) {
                PhoneNumberUtils.PREFIX + this
            } else {
                this
            }
        }

        // The replace fires afterTextChanged again; that nested call sees digits starting with 7,
        // so it passes through to formatting.
        if (valued !== original) {
            //+7 applied
            editable.replace(0, editable.length, valued)
            //and stop propagating
            return
        }

        super.afterTextChanged(editable)
        //now we have a formatted string
        val toggledNumber: String = editable.toString()
        val valid = PhoneNumberUtils.phoneUtil.isPossibleNumber(toggledNumber, PhoneNumberUtils.DEFAULT_REGION)

        // Fires on a change of validity, or while valid when the formatted text differs from the
        // last valid one; prevValidNumber stays unchanged through invalid input.
        if (prevValid != valid || valid && toggledNumber != prevValidNumber) {
            listener.onPhoneValidityChanged(valid)
            prevValid = valid
            if (valid) {
                prevValidNumber = toggledNumber
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        possibleValidNumber = s.subSequence(start, start + count).toString()
    }

    interface PhoneNumberListener {
        fun onPhoneValidityChanged(valid: Boolean)
    }
}
