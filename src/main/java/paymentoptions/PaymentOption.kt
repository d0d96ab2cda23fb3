package paymentoptions

import ru.quasano.money.payments.api.model.ConfirmationType
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.IdentificationRequirement
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.api.model.PaymentMethodType
import ru.quasano.money.payments.api.model.PaymentOptionAvailability

/**
 * One way to pay offered by the payment options reply. The concrete class is chosen by
 * PaymentOptionListDeserializer from paymentMethodType and instrumentType: [BankCardOption] for a
 * new bank card, [WalletOption] and [LinkedBankCardOption] for wallet-based instruments.
 */
sealed class PaymentOption {
    abstract val paymentMethodType: PaymentMethodType?
    abstract val availability: PaymentOptionAvailability
    abstract val confirmationTypes: List<ConfirmationType>?
    abstract val charge: MonetaryAmount
    abstract val fee: Fee?
    abstract val identificationRequirement: IdentificationRequirement?
    abstract val amount: MonetaryAmount?
    abstract val loyaltyProgramReward: LoyaltyProgramReward?
}
