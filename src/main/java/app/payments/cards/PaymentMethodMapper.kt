/*
 * Turns a selected PaymentInstrument into request payment data and reads a loyalty option from
 * wallet instruments. toPaymentMethod dispatches on the instrument's numeric type: linked card,
 * external card, bank card or wallet. The card paths share zero-padded month formatting and
 * require a CSC. A missing CSC or expiry month fails with IllegalArgumentException from
 * requireNotNull.
 */
package app.payments.cards

import card.mcbp.ExternalCardInfo
import payment.BankCardData
import payment.BankCardPaymentMethod
import payment.ElsaRoPaymentMethod
import paymentoptions.LoyaltyProgramOption
import payment.PaymentMethodData
import paymentoptions.WalletOption
import payment.WalletPaymentMethod
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.payments.api.model.InstrumentType
import ru.quasano.money.payments.api.model.LoyaltyProgramData
import ru.quasano.money.payments.api.model.LoyaltyProgramType
import ru.quasano.money.payments.api.model.PaymentMethodType
import ru.quasano.money.payments.api.model.SavePaymentMethodOptionType
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

/**
 * Yields null at the first missing link: a null receiver, an instrument that is not a
 * WalletOption, null loyaltyInfo or null options. Otherwise it returns the first YANDEX_MONEY
 * option, or null if there is none.
 */
fun PaymentInstrument?.findLoyaltyCard(): LoyaltyProgramOption? {
    val walletOption = this?.getInstrument<Any>() as? WalletOption ?: return null
    val loyaltyInfo = walletOption.loyaltyInfo ?: return null
    val prideRel = loyaltyInfo.options ?: return null

    return prideRel.firstOrNull {
        it.type == LoyaltyProgramType.YANDEX_MONEY
    }
}

/**
 * Sends the full card number, expiry and CSC; for example, an expiry month of 3 is sent as "03".
 */
fun ExternalCardInfo.toBankCardPaymentMethod(csc: String?): BankCardPaymentMethod {
    return BankCardPaymentMethod(
        type = PaymentMethodType.BANK_CARD,
        data = BankCardData(
            pan = cardNumber,
            year = expiry?.year.toString(),
            month = requireNotNull(expiry?.month).formatMonth(),
            cvv = requireNotNull(csc),
            cardHolder = cardholderName,
        )
    )
}

/**
 * Builds the same payload as toBankCardPaymentMethod but also carries the card's
 * isShouldLinkBankCard flag.
 */
fun BankCard.toElsaRoPaymentMethod(csc: String?): BankCardPaymentMethod {
    return BankCardPaymentMethod(
        type = PaymentMethodType.BANK_CARD,
        data = BankCardData(
            pan = cardNumber,
            year = expiry?.year.toString(),
            month = requireNotNull(expiry?.month).formatMonth(),
            cvv = requireNotNull(csc),
            cardHolder = cardholderName,
        ),
        isShouldLinkBankCard = isShouldLinkBankCard,
    )
}

/**
 * Casting the instrument to the class its type implies throws ClassCastException if type and
 * instrument disagree.
 */
fun PaymentInstrument.toPaymentMethod(
    csc: String?,
    loyaltyProgramData: LoyaltyProgramData?,
    shouldSavePaymentOption: Boolean?
): PaymentMethodData? {
    val instrument: Any = getInstrument<Any>()
    // numeric instrument type codes of PaymentInstrument; type 6 yields no payment method
    return when (type) {
        // A linked card is referenced only by its id and CVV, not by card number.
        1 -> {
            val card = instrument as BankCard
            ElsaRoPaymentMethod(
                type = PaymentMethodType.YANDEX_MONEY,
                instrumentType = InstrumentType.LINKED_BANK_CARD,
                id = requireNotNull(card.id),
                cvv = requireNotNull(csc),
            )
        }
        2 -> (instrument as ExternalCardInfo).toBankCardPaymentMethod(csc)
        3 -> (instrument as BankCard).toElsaRoPaymentMethod(csc)
        4 -> {
            val walletOption = getInstrument<Any>() as? WalletOption
            // The save flag is sent only when the wallet lets the payer choose. Then a null caller
            // value becomes false, and any other option type sends null.
            val savePaymentMethod = if (walletOption?.savePaymentMethodOptionType == SavePaymentMethodOptionType.PAYER_CHOICE) {
                shouldSavePaymentOption ?: false
            } else {
                null
            }

            WalletPaymentMethod(
                type = requireNotNull((instrument as WalletOption).paymentMethodType),
                instrumentType = InstrumentType.WALLET,
                loyaltyProgramData = loyaltyProgramData,
                savePaymentOption = savePaymentMethod
            )
        }
        6 -> null

        else -> throw UnsupportedOperationException("unsupported type $type")
    }
}

/**
 * "%02d" pads single digits, so 3 becomes "03" and 12 stays "12".
 */
private fun Int.formatMonth(): String {
    return "%02d".format(this)
}
