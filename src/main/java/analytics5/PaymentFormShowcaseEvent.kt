/*
 * An analytics event named PaymentForm. On construction it adds a showcase form type and
 * ShowcaseInfo built from scid and title.
 */
package analytics5

import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.PaymentFormType
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo

class PaymentFormShowcaseEvent(scid: Long, title: String) :
        AnalyticsEvent("PaymentForm") {

    init {
        addParameter(PaymentFormType("showcase"))
        addParameter(ShowcaseInfo(scid, title))
    }
}
