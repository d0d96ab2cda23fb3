package contacts.feature

import api.error.Failure2

interface ContactsMessageProvider {

    /** Returns a message for the missing contacts permission. */
    fun getContactsPermissionError(): String
    /**
     * Turns a failure into the message that the user sees.
     */
    fun mapError(failure: Failure2): CharSequence

    /** Returns a message for an incorrect phone number when getting the default bank. */
    fun getDefaultBankError(): String
}
