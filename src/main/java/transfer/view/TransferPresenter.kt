/*
 * Contract for a transfer presenter. It attaches a view, restores and renders state, builds
 * payment forms and parameter maps, and takes contact, search, data and recipient input.
 */
package transfer.view

import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.transfers.recipientByPhone.model.RecipientByPhoneParams

interface TransferPresenter {
    fun attachView(view: TransferView?)
    fun restoreState(state: TransferState)
    fun renderState(state: TransferState)
    fun createPaymentForm(who: String): PaymentForm
    fun selectContact(contact: String)
    fun search(query: String)
    fun handleData(data: String)
    fun submitRecipient(phoneNumber: RecipientByPhoneParams)
    fun getTransferParams(who: String, amount: String): Map<String, String>
}
