/*
 * Drops every typed character except digits, '+', '(', ')', '-' and space, and keeps a leading
 * PREFIX in place when the field already starts with it.
 */
package ru.quasano.money.core.utils.text.phone

import android.text.InputFilter
import android.text.Spanned

/**
 * Limit input phone number. Only digits, +, -, (, ) and spaces allowed.
 */
class PhoneNumberInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (dstart < 2 && dend <= 2 && dest.toString().startsWith(PhoneNumberUtils.PREFIX)) {
            // An empty source inside the first two characters is a deletion, so the deleted part
            // of the prefix is returned and restored; any insertion there is dropped.
            val source = if (source == "") {
                PhoneNumberUtils.PREFIX.substring(dstart, dend)
            } else {
                ""
            }
            return source
        }
        return source.subSequence(start, end).toString().replace("[^\\d+()\\- ]".toRegex(), "")
    }
}
