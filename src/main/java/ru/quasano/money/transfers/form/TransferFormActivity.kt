/*
 * Builds the intent that opens the transfer form, then reads that intent back to create the form
 * fragment. newIntent fixes the pattern and recipient type, and stores the edit flag, an optional
 * phone number, referrer info and any payment params. createFormFragment takes the contact URI and
 * the phone number from that intent.
 */
package ru.quasano.money.transfers.form

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import app.utils.extensions.withReferrerInfo
import extensions.fromMap
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.forms.FormFragment
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.p2p.view.P2pFragment

@StabilityInferred(parameters = 0)
class TransferFormActivity : BaseTransferFormActivity() {

    companion object Launcher {
        fun newIntent(
            context: Context,
            referrerInfo: ReferrerInfo? = null,
            params: Map<String, String>? = null,
            recipientPhoneNumber: String? = null,
            isEditRecipient: Boolean = false
        ): Intent {
            // Every launch gets the same pattern and recipient type. A null phone number is still
            // stored, and it reads back as null.
            val intent = Intent(context, TransferFormActivity::class.java)
                .putExtra("ru.quasano.money.extra.PATTERN_ID", "p2p")
                .putExtra("ru.quasano.money.extra.EXTRA_RECIPIENT_TYPE", RecipientType.YOO_MONEY.name)
                .putExtra("isEditRecipient", isEditRecipient)
                .putExtra("ru.quasano.money.extra.RECIPIENT_PHONE_NUMBER", recipientPhoneNumber)

            val intentWithReferrer = intent.withReferrerInfo(context, referrerInfo)
            // When params is null, no payment params extra is added at all.
            if (params != null) {
                return intentWithReferrer.putExtra("ru.quasano.money.extra.PAYMENT_PARAMS", fromMap(params))
            }
            return intentWithReferrer
        }
    }

    override fun createFormFragment(intent: Intent, paymentParams: Map<String, String>): FormFragment = P2pFragment.newInstanceWithContact(
        contactUri = intent.extras.takeIf {
            // Each lookup gives null when its key is absent or the intent has no extras.
            intent.hasExtra("ru.quasano.money.extra.CONTACT_URI")
        }?.getString("ru.quasano.money.extra.CONTACT_URI"),
        paymentParams = paymentParams,
        recipientPhoneNumber = intent.extras.takeIf {
            intent.hasExtra("ru.quasano.money.extra.RECIPIENT_PHONE_NUMBER")
        }?.getString("ru.quasano.money.extra.RECIPIENT_PHONE_NUMBER")
    )
}
