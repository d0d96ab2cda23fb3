package transfer.ui

import app.transfer.model.Recipient

interface RecipientSelectionListener {
    /**
     * Called with the raw text as it is edited, before any recipient is picked; null when the
     * screen returned no text.
     */
    fun onRecipientUpdated(updatedRecipient: String?)
    fun onRecipientCleared()
    /**
     * The parameters and contact name go along with the chosen recipient; the contact name is null
     * when the recipient was not picked from the contacts.
     */
    fun onRecipientSelected(recipient: Recipient, parameters: Map<String, String>, contactName: String?)
}
