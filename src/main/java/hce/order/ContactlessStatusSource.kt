/*
 * Abstraction that returns the contactless payment status for a given Context.
 */
package hce.order

import android.content.Context
import app.cards.presentation.ContactlessPaymentStatus

interface ContactlessStatusSource {
    fun getStatus(context: Context): ContactlessPaymentStatus
}
