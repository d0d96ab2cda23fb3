/*
 * Supplies those notices from Android string resources on top of the base resource failure
 * provider. Every property is a getter, so its string is read from resources on each access and is
 * never stored.
 */
package app.injection.details

import android.content.res.Resources
import api.error.Failure2
import app.common.DefaultSharedComponent
import app.common.messages.ResourceFailureMessageProvider
import io.you.money.R

class ResourceOperationMessages(
    private val resources: Resources
) : ResourceFailureMessageProvider(resources), OperationMessages {

    /**
     * Private, and read only by getFailureMessage for DefaultSharedComponent failures.
     */
    private val foreignAccountMessage: CharSequence
        get() = resources.getString(R.string.operation_details_foreign_account)

    override val copiedToClipboardMessage: String
        get() = resources.getString(R.string.operation_details_copy_to_clipboard_success)

    override val cancelPaymentMessage: CharSequence
        get() = resources.getString(R.string.cancel_uncompleted_payment_complete)

    override val autoPaymentEditMessage: CharSequence
        get() = resources.getString(R.string.auto_payment_edit_success)

    override val removedFromFavoritesMessage: CharSequence
        get() = resources.getString(R.string.operation_removed_from_favorites_message)

    /**
     * Because the check uses is, DefaultSharedComponent and any of its subtypes get the foreign
     * account text. Every other failure falls through to the base provider's mapping.
     */
    override fun getFailureMessage(failure: Failure2): CharSequence {
        return when (failure) {
            is DefaultSharedComponent -> foreignAccountMessage
            else -> super.getFailureMessage(failure)
        }
    }

    override val acceptPaymentMessage: CharSequence
        get() = resources.getString(R.string.accept_uncompleted_payment_complete)

    override val limitExceededMessage: CharSequence
        get() = resources.getString(R.string.incoming_transfer_limit_exceeded)

    override val autoPaymentByDateMessage: CharSequence
        get() = resources.getString(R.string.auto_payment_by_date_created)

    override val addedToFavoritesMessage: CharSequence
        get() = resources.getString(R.string.operation_added_to_favorites_message)
}
