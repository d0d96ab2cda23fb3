/*
 * Two hooks: one takes a consumer of RecipientByPhoneParams, the other a no-argument completion
 * action.
 */
package app.contacts.di

import ru.quasano.money.transfers.recipientByPhone.model.RecipientByPhoneParams

interface RecipientByPhoneCallbacks {
    fun requestRecipientByPhone(callback: (RecipientByPhoneParams) -> Unit)
    fun whenCompleted(completed: () -> Unit)
}
