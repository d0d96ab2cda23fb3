/*
 * Factory that creates RentaLixViewModel, passing in the HCE session handler, the profiler and the
 * account supplier. Every create call first reports a CardPromoScreen analytics event with type
 * contactless and only then checks the requested class.
 */
package hce.order

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hce.ui.SessionRequestHandler
import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.card.rentaLix.impl.RentaLixViewModel
import ru.evtatia.sdk.yooprofiler.YooProfiler

class RentaLixViewModelFactory(
    private val analyticsSender: AnalyticsListener,
    private val hceServiceRepository: SessionRequestHandler,
    private val profiler: YooProfiler,
    private val account: () -> YmAccount
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The event is sent before the class check, so a call with an unsupported class still logs
        // it.
        analyticsSender.onEvent(
            AnalyticsEvent("CardPromoScreen")
                .addParameter(StringParameter("type", "contactless"))
        )
        // Only RentaLixViewModel is supported; any other class throws IllegalStateException,
        // which makes the unchecked cast below safe to rely on.
        check(modelClass == RentaLixViewModel::class.java)
        // The account lambda is handed over as is, not invoked, so the factory itself never reads
        // the account.
        return RentaLixViewModel(hceServiceRepository, profiler, account) as T
    }
}
