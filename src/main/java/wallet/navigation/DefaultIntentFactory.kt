/*
 * Implements IntentFactory by handing each call to the target activity's own intent builder or to
 * a helper. Nothing is stored, so one instance can serve any number of calls. Callers depend on
 * the interface rather than on these activities.
 */
package wallet.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import api.error.Failure2
import app.auth2.isBlankAfterFilter
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.identification.IdentificationMethodsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.view.WalletActivity
import transfer.ui.ResourceTransferStrings

class DefaultIntentFactory: IntentFactory {

    override fun createIdentificationMethodsActivityIntent(
        context: Context,
        citizen: String?,
        showSberIdentification: Boolean
    ): Intent {
        return IdentificationMethodsActivity.createIntent(context, citizen, showSberIdentification)
    }

    /**
     * The result is exactly what isBlankAfterFilter reports for the token, with no further check
     * here.
     */
    override fun isValidToken(token: String): Boolean {
        return isBlankAfterFilter(token)
    }

    /**
     * A new ResourceTransferStrings is built from the given resources on each call, so the message
     * follows the caller's current resources.
     */
    override fun getErrorMessage(resources: Resources, failure: Failure2): CharSequence {
        return ResourceTransferStrings(resources).getFailureMessage(failure)
    }

    override fun createTransferIntent(
        context: Context,
        transferParamsBundle: TransferParamsBundle
    ): Intent {
        return TransferActivity.createIntent(context, transferParamsBundle)
    }

    override fun createDetailsIntent(
        context: Context,
        transferHistoryId: String,
        screenName: String
    ): Intent {
        // Only transferHistoryId is set in OperationIds. The screen name is passed as
        // ReferrerInfo, so the details screen can report where it was opened from.
        return DetailsResultActivity.createOperationDetailsIntent(
            context = context,
            operationIds = OperationIds(transferHistoryId = transferHistoryId),
            referrerInfo = ReferrerInfo(screenName),
        )
    }

    /**
     * A null notice is passed through as is.
     */
    override fun createWalletActivityIntent(context: Context, notice: Notice?): Intent {
        return WalletActivity.createIntent(
            context = context,
            notice = notice
        )
    }
}
