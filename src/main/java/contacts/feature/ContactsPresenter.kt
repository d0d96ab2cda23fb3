/*
 * Declares the calls the contacts screen makes on its presenter: navigation, phone entry, contact
 * choice, query changes and the permission request.
 */
package contacts.feature

import app.common.action.ViewLifecycle
import contacts.ContactItemModel

interface ContactsPresenter : ViewLifecycle<ContactsView> {

    fun render(state: QueryState)

    fun onBack()

    fun onConfirm()

    fun onDismiss()

    fun next()

    fun onPhoneEntered(phoneNumber: String)

    fun requestPermission()

    fun onContactSelected(contact: ContactItemModel)

    fun onQueryChanged(query: CharSequence)
}
