/*
 * Declares what the presenter can make the contacts screen show: loading, success, error and empty
 * states, contacts or recipients, the phone number and whether it is valid, the keyboard, and the
 * bank choice.
 */
package contacts.feature

import app.common.action.ScreenView
import contacts.ContactItemModel
import contacts.ContactNumberItemModel

interface ContactsView : ScreenView {

    fun showValidation(isValid: Boolean)

    fun showRecipient(recipient: CharSequence)

    fun openBankSelection(phoneNumber: String, requestId : String, defaultBankId: String?)

    fun showPhoneNumber(phoneNumber: String)

    fun showLoading()

    fun showSuccess()

    fun showError()

    fun showEmptyContacts()

    fun showKeyboard()

    fun hideKeyboard()

    fun showRecipients(recipients: List<ContactNumberItemModel>)

    fun showContacts(contacts: List<ContactItemModel>)
}
