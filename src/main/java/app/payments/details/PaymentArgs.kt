/*
 * Describes a mutable set of nullable payment arguments that implementations store and read back.
 */
package app.payments.details

import paymentoptions.PaymentOption

interface PaymentArgs {

    var tmxSessionId: String?

    var paymentOptions: List<PaymentOption>?

    var paymentUrl: String?

    var description: String?

    var title: String?
}
