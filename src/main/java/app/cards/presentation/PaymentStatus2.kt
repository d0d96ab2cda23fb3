/*
 * Contactless payment status as singleton objects: pending, approved or declined.
 */
package app.cards.presentation

sealed class ContactlessPaymentStatus {
    object Pending : ContactlessPaymentStatus()
    object Approved : ContactlessPaymentStatus()
    object Declined : ContactlessPaymentStatus()
}
