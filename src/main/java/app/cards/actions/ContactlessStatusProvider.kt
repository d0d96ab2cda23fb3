/*
 * Resolves contactless payment status from an Android Context; the result may be null.
 */
package app.cards.actions

import android.content.Context
import app.cards.presentation.ContactlessPaymentStatus

interface ContactlessStatusProvider {
    fun resolveContactlessStatus(context: Context): ContactlessPaymentStatus?
}
