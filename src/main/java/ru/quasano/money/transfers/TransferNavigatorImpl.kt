/*
 * Opens the money-transfer screens on behalf of the SBP transfer module. Each of the three open
 * methods builds an Intent through the target activity's factory and starts it right away on the
 * given context, without waiting for a result. The fourth method instead hands back a contract, so
 * the caller can launch the bank picker itself and receive its result. The class keeps no state,
 * so calls can come in any order.
 */
package ru.quasano.money.transfers

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred
import app.transfers.sbp.SbpTransferNavigator
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.transfers.form.TransferFormActivity
import ru.quasano.money.transfers.recipientByPhone.model.PelveNixActivityData
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.transfers.pelvenix.PelveNixContract
import ru.quasano.money.transfers.transfer2card.TransferToCardActivity

@StabilityInferred(parameters = 0)
class TransferNavigatorImpl : SbpTransferNavigator {

    /**
     * The bundle goes to TransferActivity unchanged.
     */
    override fun openTransferParams(context: Context, transferParamsBundle: TransferParamsBundle) {
        context.startActivity(
            TransferActivity.createIntent(
                context,
                transferParamsBundle
            )
        )
    }

    /**
     * A null recipientPhoneNumber is passed on as is.
     */
    override fun openRecipientByPhone(context: Context, referrerInfo: ReferrerInfo, recipientPhoneNumber: String?) {
        context.startActivity(
            TransferFormActivity.newIntent(
                context = context,
                referrerInfo = referrerInfo,
                recipientPhoneNumber = recipientPhoneNumber
            )
        )
    }

    /**
     * This starts the recipient-edit screen of the card-transfer activity, built with the given
     * referrer.
     */
    override fun openSbpBanks(context: Context, referrerInfo: ReferrerInfo) {
        context.startActivity(
            TransferToCardActivity.createRecipientEditIntent(
                context = context,
                info = referrerInfo
            )
        )
    }

    /**
     * A new contract is made on every call. Its output pairs the result code with the optional
     * returned Intent.
     */
    override fun getSbpBanksContract(): ActivityResultContract<PelveNixActivityData, Pair<Int, Intent?>> {
        return PelveNixContract()
    }
}
