/*
 * Shows the edit screen for an existing auto payment. createIntent packs the payment, the mode,
 * its currency, its operation id and the UPDATE operation type into the extras. onCreate registers
 * the activity as the holder's confirm listener and, only when the container is still empty, hands
 * it the mode. onConfirm then adds the by-date fragment built from those same extras. The listener
 * is cleared again in onDestroy.
 */
package ru.quasano.money.velviren.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics4.getReferrerInfo
import app.velviren.settings.AutoPaymentConfirmListener
import app.velviren.settings.AutoPaymentModeConfirmHandler
import app.velviren.settings.AutoPaymentModeConfirmHolder
import app.utils.extensions.withReferrerInfo
import analytics.screen.AnalyticsScreen
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.velviren.model.AutoPaymentParcelable

internal class AutoPaymentEditActivity : BaseAutoPaymentActivity(), AutoPaymentConfirmListener, AnalyticsScreen {
    override val screenName: String = "EditAutoPaymentScreen"
    override val eventParameters: List<EventParameter>
        get() = listOfNotNull(getReferrerInfo())

    private val presenter: AutoPaymentModeConfirmHandler = AutoPaymentModeConfirmHolder()

    override fun onConfirm() {
        // checkNotNull throws IllegalStateException if the activity was started without extras.
        // The fragment receives the whole bundle, including the keys set in createIntent.
        addFragment(AutoPaymentByDateFragment.newInstance(checkNotNull(intent.extras)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setConfirmListener(this)

        // After recreation the fragment manager restores the container fragment, so the mode is
        // not submitted a second time.
        if (!isFragmentAdded()) {
            presenter.onModeSelected(mode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener keeps the holder from calling back into a destroyed activity.
        presenter.setConfirmListener(null)
    }

    companion object {
        @JvmStatic
        fun createIntent(
                context: Context,
                autopayment: AutoPayment,
                mode: AutoPaymentMode,
                referrerInfo: ReferrerInfo?
        ): Intent = Intent(context, AutoPaymentEditActivity::class.java).apply {
            putExtra("ru.quasano.money.extra.EXTRA_AUTO_PAYMENT", AutoPaymentParcelable(autopayment))
            putExtra("ru.quasano.money.extra.EXTRA_AUTO_PAYMENT_MODE", mode)
            putExtra("ru.quasano.money.extra.EXTRA_CURRENCY", autopayment.amount.currency)
            putExtra("ru.quasano.money.extra.OPERATION_ID", autopayment.operationId)
            // UPDATE marks an edit, as opposed to CREATE.
            putExtra("ru.quasano.money.extra.EXTRA_AUTO_PAYMENT_OPERATION_TYPE", AutoPaymentOperationType.UPDATE)
            withReferrerInfo(context, referrerInfo)
        }
    }
}
