/*
 * Supplies the texts shown to the user on the contacts screen. The two fixed error messages come
 * from string resources through the context, and any other failure is turned into text by the
 * FailureMessageProvider.
 */
package contacts.feature

import android.content.Context
import api.error.Failure2
import app.common.messages.FailureMessageProvider
import io.you.money.R

internal class ContactsMessages(
    private val context: Context,
    private val errorMessageRepository : FailureMessageProvider
) : ContactsMessageProvider {

    override fun getContactsPermissionError(): String = context.getString(R.string.contacts_permission_error_message)

    override fun mapError(failure: Failure2) : CharSequence = errorMessageRepository.getFailureMessage(failure)

    override fun getDefaultBankError(): String = context.getString(R.string.sbp_get_default_bank_incorrect_phone_number_error)
}
