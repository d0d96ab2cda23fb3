/*
 * Turns a typed query, the previous query and an optional contact name into a controller action,
 * in a suspend call.
 */
package transfers.recipientbyphone

import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerAction

interface RecipientLookup {
    suspend fun lookup(
        query: String,
        prevQuery: String?,
        contactName: String?
    ): RecipientByPhoneControllerAction
}
