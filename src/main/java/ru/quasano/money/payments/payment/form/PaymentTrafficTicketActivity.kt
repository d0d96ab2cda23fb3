/*
 * Payment form for a traffic ticket. The form fragment is built from the ticket parcelable in the
 * launch intent, and all other behavior comes from BasePaymentFormActivity.
 */
package ru.quasano.money.payments.payment.form

import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import ru.quasano.money.forms.FormFragment
import ru.quasano.money.payments.payment.TrafficTicketFragment
import ru.quasano.money.utils.parc.TrafficTicketParcelable

@StabilityInferred(parameters = 0)
class PaymentTrafficTicketActivity : BasePaymentFormActivity() {
	override fun createFormFragment(intent: Intent, paymentParams: Map<String, String>): FormFragment {
		// Launching without the TRAFFIC_TICKET extra throws here. paymentParams is not used.
		val ticket: TrafficTicketParcelable = intent.getParcelableExtra("ru.quasano.money.extra.TRAFFIC_TICKET")!!
		return TrafficTicketFragment.newInstance(ticket)
	}

	companion object
}
