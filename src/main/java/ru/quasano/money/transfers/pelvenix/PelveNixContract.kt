/*
 * Connects the activity result API to PelveNixActivity. The launch input's fields go into that
 * activity's intent builder, and the raw result comes back without parsing.
 */
package ru.quasano.money.transfers.pelvenix

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.quasano.money.transfers.recipientByPhone.model.PelveNixActivityData

internal class PelveNixContract : ActivityResultContract<PelveNixActivityData, Pair<Int, Intent?>>() {
    override fun createIntent(context: Context, input: PelveNixActivityData): Intent {
        return PelveNixActivity.createIntent(
            context,
            input.phoneNumber,
            input.requestId,
            input.defaultBankId,
            input.referrerInfo,
            input.isEditRecipient
        )
    }

    /**
     * Both the result code and the possibly null data intent are passed back as they are, so
     * callers check the code themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
        return resultCode to intent
    }
}
