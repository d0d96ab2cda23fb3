/*
 * Drives a screen for choosing the recipient of an SBP transfer. It loads address-book contacts,
 * filters them as the query changes and checks the query against PHONE_REGEX. For a valid number
 * it asks the transfer repository for a request id and a default bank, then opens bank selection.
 * The shared QueryState holds the current query and an optional request id, and background work
 * reports to the view through onView. setPhone stores and shows a number and calls next when the
 * number is valid, so a contact with a single number can lead straight to the bank request.
 */
package ru.quasano.money.transfers.sbprecipient

import api.error.Failure
import api.error.TechnicalFailure
import api.result.Outcome
import app.common.action.Runners
import app.contacts2.AddressBookContact
import app.contacts2.ContactResult
import contacts.ContactItemModel
import contacts.ContactNumberItemModel
import contacts.feature.ContactsMessageProvider
import contacts.feature.ContactsPresenter
import contacts.feature.ContactsView
import contacts.feature.PHONE_REGEX
import contacts.feature.QueryState
import error.mapping.ItemsSource
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.transfers.api.model.ErrorType
import transfer.options.RuleFailure
import transfer.options.SbpTransferApiRepository

class SbpRecipientPresenter(
    view: ContactsView,
    private val state: QueryState,
    private val sbpTransferApiRepository: SbpTransferApiRepository,
    private val addressBookRepository: ItemsSource,
    private val resourceManager: ContactsMessageProvider,
    private val clipboardDataListener: () -> CharSequence?,
    executors: Runners
) : AbstractProgressPresenter<ContactsView>(executors, view), ContactsPresenter {

    /**
     * Holds the mapped contacts once fetchContacts gets a non-empty list; while it is null,
     * onQueryChanged only validates the query and shows no filtered list.
     */
    private var contacts: List<ContactItemModel>? = null

    override fun render(state: QueryState) {
        if (state.query.isNotEmpty()) {
            val query = state.query
            onView { showRecipient(query) }
        }
    }

    override fun onBack() {
        backgroundExecutor {
            onView { showLoading() }
            // Contacts load first so that re-applying a saved query below filters the fresh list.
            fetchContacts()
            if (state.query.isNotEmpty()) {
                onQueryChanged(state.query)
            }
        }
    }

    override fun onConfirm() {
        val text = clipboardDataListener()
        if (text != null && isPhoneNumber(text)) {
            val phone = text.toString()
            onView { showPhoneNumber(phone) }
        }
    }

    override fun onDismiss() {
        val contactsPermissionError = resourceManager.getContactsPermissionError()
        onView {
            showError()
            showError(contactsPermissionError)
        }
    }

    override fun onPhoneEntered(phoneNumber: String) {
        setPhone(phoneNumber)
    }

    override fun onContactSelected(contact: ContactItemModel) {
        backgroundExecutor {
            // Only a contact with exactly one number is used directly; a contact with zero or
            // several numbers has its numbers list shown instead.
            if (contact.numbers.size == 1) {
                val number = contact.numbers.first()
                setPhone(number.number.toString())
            } else {
                onView { showRecipients(contact.numbers) }
            }
        }
    }

    override fun requestPermission() {
        onView {
            showLoading()
            showEmptyContacts()
            showSuccess()
        }
    }

    override fun next() {
        backgroundExecutor {
            onView { hideKeyboard() }
            // A request id already in state is reused; otherwise one is fetched from the
            // repository, and a failed fetch yields null.
            val requestId = state.requestId ?: fetchRequestId()
            // A null id (failed fetch) or an empty id is reported as a technical failure, and no
            // bank request is made.
            if (requestId.isNullOrEmpty()) {
                val message = resourceManager.mapError(TechnicalFailure())
                onView { showError(message) }
            } else {
                // Only digits go to the bank request, so "+7 (900) 123-45-67" is sent as
                // "79001234567".
                val phone = state.query.toString().filter { it.isDigit() }
                requestDefaultBank(requestId, phone)
            }
            // Runs on both branches, so the keyboard comes back after an error as well as after a
            // request.
            onView { showKeyboard() }
        }
    }

    override fun onQueryChanged(query: CharSequence) {
        backgroundExecutor {
            state.query = query

            contacts?.let { contacts ->
                val filteredContacts = filterContacts(query.toString(), contacts)
                showContacts(filteredContacts, null)
            }

            val isPhone = isPhoneNumber(query)
            onView { showValidation(isPhone) }
        }
    }

    // Matches contacts by name (only letters and digits compared, as in the query) or by any of
    // their numbers
    private fun filterContacts(query: String, items: List<ContactItemModel>): List<ContactItemModel> {
        // Punctuation and spaces are dropped on both sides, so the query "Ann-Marie" matches the
        // name "Ann Marie". A query with nothing left, such as "+-", returns every contact.
        val prepared = query.filter { it.isLetterOrDigit() }
        return if (prepared.isEmpty()) {
            items
        } else {
            items.filter { contact ->
                contact.name.toString().filter { it.isLetterOrDigit() }.contains(prepared, ignoreCase = true)
                        || contact.numbers.any { it.number.contains(prepared, ignoreCase = true) }
            }
        }
    }

    private fun fetchContacts() {
        when (val result = addressBookRepository.items) {
            is Outcome.Success -> {
                // An empty address book leaves the cache and the shown list unchanged.
                val contacts = result.value.map { mapContact(it) }
                if (contacts.isNotEmpty()) {
                    this.contacts = contacts
                    showContacts(contacts, null)
                }
            }
            is Outcome.Failure -> showContactsError(result.error)
        }
    }

    private fun fetchRequestId(): String? {
        return when (val result = sbpTransferApiRepository.sbpRequestId()) {
            is Outcome.Success -> result.value.requestId
            is Outcome.Failure -> null
        }
    }

    private fun requestDefaultBank(requestId: String, phone: String) {
        when (val result = sbpTransferApiRepository.sbpDefaultBank(requestId, phone)) {
            is Outcome.Success -> onView { openBankSelection(phone, requestId, result.value.bankId) }
            is Outcome.Failure -> {
                // A rule failure of type ILLEGAL_PARAMETERS that names "phone" gets the dedicated
                // default-bank message; every other failure goes through mapError.
                val message = if (isIllegalPhoneError(result.error)) {
                    resourceManager.getDefaultBankError()
                } else {
                    resourceManager.mapError(result.error)
                }
                onView { showError(message) }
            }
        }
    }

    private fun isIllegalPhoneError(failure: Failure) = failure is RuleFailure
            && failure.errorType == ErrorType.ILLEGAL_PARAMETERS
            && failure.parameters?.contains("phone") == true

    private fun setPhone(number: String) {
        // Storing the number in state first lets next read it as the query when building the
        // digit-only phone.
        state.query = number
        onView { showRecipient(number) }
        if (isPhoneNumber(number)) {
            // next schedules its own background work, so this is the same whether setPhone runs on
            // a background thread or on the caller's thread.
            next()
        }
    }

    private fun isPhoneNumber(number: CharSequence): Boolean {
        // Letters are kept and only other symbols are dropped, so "(900) 123" is checked as
        // "900123", while text with letters reaches the regex with those letters.
        val digits = number.filter { it.isLetterOrDigit() }.toString()
        return PHONE_REGEX.matches(digits)
    }

    private fun showContacts(contacts: List<ContactItemModel>, defaultContact: ContactItemModel?) {
        onView { showContacts(contacts) }
        selectDefaultContact(defaultContact)
    }

    private fun selectDefaultContact(defaultContact: ContactItemModel?) {
        if (defaultContact != null) {
            onContactSelected(defaultContact)
        }
    }

    private fun showContactsError(error: Failure) {
        // The ContactResult.Empty failure is shown as the contacts-permission message; other
        // failures are shown through mapError.
        val message = if (error == ContactResult.Empty) {
            resourceManager.getContactsPermissionError()
        } else {
            resourceManager.mapError(error)
        }
        onView { showError(message) }
    }

    /**
     * Each number carries the contact's id and name, so a number picked later still knows which
     * contact it came from.
     */
    private fun mapContact(contact: AddressBookContact): ContactItemModel = ContactItemModel(
        systemId = contact.id,
        name = contact.name,
        numbers = contact.numbers.map { ContactNumberItemModel(contact.id, contact.name, number = it) }
    )
}
