/*
 * Starts the autopayment creation flow. Its intent carries the operation id, mode, currency,
 * referrer and a CREATE operation type. Navigation goes through AutoPaymentModeNavigatorHolder,
 * which has this activity as its navigator from onCreate until onDestroy. When the pre-approved
 * mode is chosen, the whole intent extras bundle becomes the arguments of
 * AutoPaymentByDateFragment. The screen name and referrer are reported for analytics.
 */
package ru.quasano.money.velviren.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.screen.AnalyticsScreen
import analytics4.getReferrerInfo
import app.velviren.settings.AutoPaymentModeHandler
import app.velviren.settings.AutoPaymentModeNavigatorHolder
import app.velviren.settings.AutoPaymentNavigator
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.model.Currency

class AutoPaymentCreationActivity : BaseAutoPaymentActivity(), AutoPaymentNavigator, AnalyticsScreen {

    override fun onPreApprovedSelected() {
        // checkNotNull throws if the activity was started without extras.
        addFragment(AutoPaymentByDateFragment.newInstance(checkNotNull(intent.extras)))
    }

    private val controller: AutoPaymentModeHandler = AutoPaymentModeNavigatorHolder()
    override val screenName: String
        get() = "AddAutoPaymentScreen"

    /**
     * listOfNotNull turns a missing referrer into an empty list.
     */
    override val eventParameters: List<EventParameter>
        get() = listOfNotNull(getReferrerInfo())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.setNavigator(this)
        // After recreation the fragment is already added, so the mode is dispatched only on the
        // first creation.
        if (!isFragmentAdded()) {
            controller.onModeSelected(mode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.setNavigator(null)
    }

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context,
            operationId: String,
            mode: AutoPaymentMode,
            referrerInfo: ReferrerInfo,
            currency: Currency
        ): Intent {
            // These keys must match the ones AutoPaymentByDateFragment reads from its arguments.
            return Intent(context, AutoPaymentCreationActivity::class.java)
                .putExtra("ru.quasano.money.extra.OPERATION_ID", operationId)
                .putExtra("ru.quasano.money.extra.EXTRA_AUTO_PAYMENT_MODE", mode)
                .putExtra("ru.quasano.money.extra.EXTRA_CURRENCY", currency)
                .putExtra("ru.quasano.money.extra.EXTRA_AUTO_PAYMENT_OPERATION_TYPE", AutoPaymentOperationType.CREATE)
                .putExtra("ru.quasano.money.extra.REFERRER_INFO", referrerInfo)
        }
    }
}
