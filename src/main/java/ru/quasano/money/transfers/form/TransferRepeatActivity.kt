/*
 * Opens the transfer form again for an existing operation. newIntent wraps the operation in
 * OperationParcelable, together with a fixed recipient type and referrer info. createFormFragment
 * unwraps it to build P2pFragment from that operation.
 */
package ru.quasano.money.transfers.form

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import app.utils.extensions.withReferrerInfo
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.forms.FormFragment
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationParcelable
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.p2p.view.P2pFragment

@StabilityInferred(parameters = 0)
class TransferRepeatActivity : BaseTransferFormActivity() {
    companion object Launcher {
        /**
         * JvmStatic and JvmOverloads let Java callers call newIntent on the class, with or without
         * referrerInfo.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, operation: Operation, referrerInfo: ReferrerInfo? = null): Intent {
            val intent = Intent(context, TransferRepeatActivity::class.java)
                .putExtra("ru.quasano.money.extra.OPERATION", OperationParcelable(operation))
                .putExtra("ru.quasano.money.extra.EXTRA_RECIPIENT_TYPE", RecipientType.YOO_MONEY.name)
            return intent.withReferrerInfo(context, referrerInfo)
        }
    }

    override fun createFormFragment(intent: Intent, paymentParams: Map<String, String>): FormFragment =
        P2pFragment.newInstanceFromOperation(
            operation = intent.getParcelableExtra<OperationParcelable>("ru.quasano.money.extra.OPERATION")?.operation!!
        )
}
