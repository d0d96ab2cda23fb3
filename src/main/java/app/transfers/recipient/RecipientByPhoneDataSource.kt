/*
 * Suspend calls that each yield the next RecipientByPhoneAction: the initial SBP state, the
 * recipient option list, or the action for a chosen item.
 */
package app.transfers.recipient

import recipient.list.RecipientItem
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction

interface RecipientByPhoneDataSource {
    suspend fun fetchInitialState(): RecipientByPhoneAction
    suspend fun fetchRecipientOptions(): RecipientByPhoneAction
    suspend fun selectItem(item: RecipientItem): RecipientByPhoneAction
}
