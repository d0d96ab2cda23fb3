/*
 * Adapts a ContactlessStatusSource to the ContactlessStatusProvider interface by passing each
 * status request, with its Context, straight to the wrapped source and returning its answer
 * unchanged.
 */
package app.card.injection

import android.content.Context
import app.cards.actions.ContactlessStatusProvider
import app.cards.presentation.ContactlessPaymentStatus
import hce.order.ContactlessStatusSource

internal class CardEmulationStatusProvider(
    private val cardEmulationChecker: ContactlessStatusSource
) : ContactlessStatusProvider {

    override fun resolveContactlessStatus(context: Context): ContactlessPaymentStatus {
        return cardEmulationChecker.getStatus(context)
    }
}
