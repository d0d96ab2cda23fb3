/*
 * Turns each payment event into at most one "marketing" analytics event and then records the
 * payment through an injected callback. The event gets a FirstPaymentMoreThan200Rub parameter when
 * its isEligible check passes, and a FirstPayment parameter when the first-payment predicate
 * holds. initialize and configure must both run before onEvent, because the lateinit fields throw
 * if they are read unset. The companion schedules a delayed sender worker per account under a
 * unique work name. When the eligibility check passes, onEvent cancels that worker by the same
 * name.
 */
package analytics4

import android.app.Application
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.quasano.money.analytics.Analytics
import ru.quasano.money.analytics.FirstPaymentMoreThan200RubAnalyticsSenderWorker
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.FirstPayment
import ru.quasano.money.analytics.events.parameters.FirstPaymentMoreThan200Rub
import analytics5.AnalyticsAccountInfo
import analytics5.PaymentEvent

class FirstPaymentAnalyticsHandler : AnalyticsTracker {

    private lateinit var isFirstPaymentApplicable: () -> Boolean
    private lateinit var addAnalyticsRow: (PaymentEvent) -> Unit
    private lateinit var getPaymentsCount: (AnalyticsEvent) -> Int

    private lateinit var application: Application

    override fun initialize(application: Application) {
        this.application = application
    }

    override fun onEvent(event: AnalyticsEvent) {
        if (event !is PaymentEvent) return
        val marketingEvent = AnalyticsEvent("marketing")
        // A missing account info passes a null registration date to the check. The payment count
        // is read before addAnalyticsRow records this payment.
        if (FirstPaymentMoreThan200Rub.isEligible(
                event.analyticsAccountInfo?.regDate,
                event.date,
                event.amount,
                getPaymentsCount(event)
            )
        ) {
            marketingEvent.addParameter(FirstPaymentMoreThan200Rub(true))
            // No account info means there is no account id, so any pending worker stays scheduled.
            event.analyticsAccountInfo?.let {
                cancelWork(this.application, it.accountId)
            }
        }
        if (isFirstPaymentApplicable.invoke()) {
            marketingEvent.addParameter(
                FirstPayment(
                    event.amount
                )
            )
        }

        // Nothing is sent when neither check added a parameter, but the payment row is still added
        // either way.
        if (marketingEvent.attributes.isNotEmpty()) {
            Analytics.analytics.onEvent(marketingEvent)
        }
        addAnalyticsRow(event)
    }

    /**
     * Must be called before the first onEvent. isAnalyticsEmpty becomes the predicate that decides
     * whether FirstPayment is added.
     */
    fun configure(
        isAnalyticsEmpty: () -> Boolean,
        addAnalyticsRow: (PaymentEvent) -> Unit,
        getPaymentsCount: (AnalyticsEvent) -> Int
    ) {
        this.isFirstPaymentApplicable = isAnalyticsEmpty
        this.addAnalyticsRow = addAnalyticsRow
        this.getPaymentsCount = getPaymentsCount
    }

    companion object {

        // Schedules the deferred sender worker; a new call for the same account replaces the pending one.
        @JvmStatic
        fun scheduleWork(context: Context, analyticsAccountInfo: AnalyticsAccountInfo) {
            // Accounts without a registration date get no worker. For account id "42" the work
            // name is "FPMT200RAnalyticsSenderWork42", the same string cancelWork builds.
            if (analyticsAccountInfo.regDate != null) {
                val oneTimeWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
                    FirstPaymentMoreThan200RubAnalyticsSenderWorker::class.java
                )
                    .setInitialDelay(7, TimeUnit.DAYS)
                    .build()
                val workName = "FPMT200RAnalyticsSenderWork" + analyticsAccountInfo.accountId
                WorkManager.getInstance(context).enqueueUniqueWork(
                    workName, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest
                )
            }

        }

        /**
         * The name must match the one built in scheduleWork exactly, or the pending work is not
         * found.
         */
        fun cancelWork(context: Context, accountId: String) {
            WorkManager.getInstance(context)
                .cancelUniqueWork("FPMT200RAnalyticsSenderWork${accountId}")
        }

    }
}
