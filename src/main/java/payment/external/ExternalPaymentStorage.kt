package payment.external

/**
 * Keeps the external payment that was started last, so it can be processed once more after the
 * payer comes back from the page of the card issuer.
 */
interface ExternalPaymentStorage {

    /**
     * Replaces the kept payment.
     */
    fun save(payment: ExternalPayment)

    /**
     * @return the kept payment, or null when none was started or it was cleared
     */
    fun load(): ExternalPayment?

    /**
     * Forgets the kept payment.
     */
    fun clear()
}
