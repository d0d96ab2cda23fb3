/*
 * Shared base for the auto payment screens. It inflates the layout and toolbar, and subclasses add
 * fragments into its container. When the by-date fragment reports a created or updated payment, it
 * sends an analytics event and finishes with RESULT_OK. analyticsSender must be assigned before
 * either callback fires.
 */
package ru.quasano.money.velviren.view

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import analytics4.AnalyticsListener
import core.actions.DefaultNoticeDialogHandler
import errors.notices.ErrorHandlerOwner
import io.you.money.R
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ui.theme.BaseThemedActivity

abstract class BaseAutoPaymentActivity : BaseThemedActivity(), AutoPaymentByDateFragment.Listener, ErrorHandlerOwner {
    protected val mode: AutoPaymentMode by lazy {
        // The value is read lazily from the extras on first access. The cast throws if the extra
        // is missing or has another type.
        intent.getSerializableExtra("ru.quasano.money.extra.EXTRA_AUTO_PAYMENT_MODE") as AutoPaymentMode
    }

    private val analyticsParamTypeByDate: StringParameter by lazy {
        StringParameter(name = "type", value = "date")
    }

    override val errorHandler: DefaultNoticeDialogHandler = DefaultNoticeDialogHandler(this)

    /**
     * If this is still unassigned when onAutoPaymentCreated or onAutoPaymentUpdated runs, access
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var analyticsSender: AnalyticsListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_autopayment)

        setupToolbarWithHomeIndicator(
                toolbar = findViewById<TopBarDefault>(R.id.top_bar).toolbar,
                title = getString(R.string.auto_payments_screen_title),
                R.drawable.ic_close_m
        )
    }

    private fun finishWithResult() {
        // The starting intent is returned as the result, so the caller gets back the extras it
        // sent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onAutoPaymentCreated() {
        // This may be null when no referrer was attached. It is passed to addParameter unchanged.
        val referrerInfo = intent.getParcelableExtra<ReferrerInfo?>("ru.quasano.money.extra.REFERRER_INFO")
        analyticsSender.onEvent(
                AnalyticsEvent("addAutoPayment")
                        .addParameter(analyticsParamTypeByDate)
                        .addParameter(referrerInfo)
        )
        finishWithResult()
    }

    protected fun addFragment(fragment: Fragment) {
        commitFragmentTransaction {
            it.add(R.id.container, fragment)
        }
    }

    /**
     * True once the container holds a fragment, for example one restored after recreation.
     */
    protected fun isFragmentAdded(): Boolean =
            withFragmentManager { it.findFragmentById(R.id.container) } != null

    override fun onAutoPaymentUpdated() {
        // The edit event carries only type=date and no referrer, unlike the create event.
        analyticsSender.onEvent(AnalyticsEvent("editAutoPayment").addParameter(analyticsParamTypeByDate))
        finishWithResult()
    }

    companion object
}
