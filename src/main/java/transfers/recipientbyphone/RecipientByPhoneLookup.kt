/*
 * Chooses the next action for a typed query. A query detected as PHONE_RU or PHONE_INTERNATIONAL
 * becomes ValidPhoneEntered, and anything else filters contacts by the raw text.
 */
package transfers.recipientbyphone

import app.recipient.PhoneRecipientTypeResolver
import ru.quasano.money.transfers.recipient.PhoneRecipientType
import ru.quasano.money.transfers.recipientByPhone.model.RecipientByPhoneParams
import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerAction

class RecipientByPhoneLookup : RecipientLookup {

    // Compares only the digits of both strings
    private fun String.digitsEqual(textWithDigits: String?): Boolean {
        // E.g. "+7 (900) 12" and "790012" both reduce to "790012" and match, while a null argument
        // never matches.
        return filter { it.isDigit() } == textWithDigits?.filter { it.isDigit() }
    }

    override suspend fun lookup(
        query: String,
        prevQuery: String?,
        contactName: String?
    ): RecipientByPhoneControllerAction {
        return when (with(PhoneRecipientTypeResolver) { query.detectRecipientType() }) {
            PhoneRecipientType.PHONE_RU, PhoneRecipientType.PHONE_INTERNATIONAL -> {
                // The contact name is kept only while the query's digits still equal the previous
                // query's, so editing the digits drops it to null.
                val title = contactName.takeIf { query.digitsEqual(prevQuery) }
                val params = RecipientByPhoneParams(
                    contactName = title, phoneNumber = query
                )
                RecipientByPhoneControllerAction.ValidPhoneEntered(params)
            }
            else -> {
                RecipientByPhoneControllerAction.FilterContacts(query)
            }
        }
    }
}
