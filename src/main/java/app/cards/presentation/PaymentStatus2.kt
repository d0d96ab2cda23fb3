package app.cards.presentation

/**
 * A closed set of three states, so a when over it needs no else branch.
 */
sealed class PaymentStatus2 {
    object Pending : PaymentStatus2()
    object Approved : PaymentStatus2()
    object Declined : PaymentStatus2()
}
