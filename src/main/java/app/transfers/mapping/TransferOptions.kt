/*
 * Turns transfer options from the transfers API into payment instruments, wallet balances and
 * numeric instrument codes. toPaymentInstrument dispatches on the option's concrete type. Wallets
 * are valued at their RUB balance, and plain bank-card options get a BankCard with fixed number
 * and brand. Any other option type makes toPaymentInstrument and getInstrumentCode throw a plain
 * Exception.
 */
package app.transfers.mapping

import java.math.BigDecimal
import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.payments.model.TransfersV1InstrumentImpl
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.transfers.api.model.CurrencyCode
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet

/**
 * Converts [TransferOptionBankCard] to [BankCard]
 */
private fun TransferOptionBankCard.toBankCard(): BankCard {
    // Only the link-to-wallet permission comes from the option, with null read as false.
    return BankCard(
        cardNumber = "",
        cardBrand = CardBrand.UNKNOWN,
        shouldLinkBankCard = this.linkToWalletAllowed ?: false
    )
}

fun TransferOptionWallet.getWalletBalanceAmount(currencyCode: CurrencyCode): MonetaryAmount {
    // Returns the first balance whose currency matches. If, say, only a USD balance exists and RUB
    // is asked for, the result is a zero RUB amount.
    return balances.items.firstOrNull { it.amount.currency == currencyCode }?.amount
        ?: MonetaryAmount(BigDecimal.ZERO, currencyCode)
}

fun TransferOption.isCardOption(): Boolean =
    this is TransferOptionBankCard || this is TransferOptionLinkedBankCard

/**
 * Converts [TransferOption] to [PaymentInstrument]
 */
fun TransferOption.toPaymentInstrument(): PaymentInstrument {
    return when (this) {
        is TransferOptionWallet -> {
            // The wallet instrument always receives the RUB balance value, whatever other
            // currencies the wallet holds.
            TransfersV1InstrumentImpl.createWalletInstrument(
                this,
                getWalletBalanceAmount(CurrencyCode.RUB).value
            )
        }
        is TransferOptionBankCard -> {
            TransfersV1InstrumentImpl.createUnsavedExternalCardInstrument(toBankCard())
        }
        is TransferOptionLinkedBankCard -> {
            TransfersV1InstrumentImpl.createLinkedBankCardInstrument(this)
        }
        is TransferOptionSberPay -> {
            TransfersV1InstrumentImpl.createSberPayInstrument(this)
        }
        else -> throw Exception("unsupported transfer option")
    }
}

/**
 * Returns the payment instrument type code of [TransferOption]
 */
fun TransferOption.getInstrumentCode(): Int {
    // TransferOptionSbpMe2Me gets code 7 here, but toPaymentInstrument throws for that same
    // option.
    return when (this) {
        is TransferOptionWallet -> 4
        is TransferOptionBankCard -> 3
        is TransferOptionLinkedBankCard -> 1
        is TransferOptionSberPay -> 5
        is TransferOptionSbpMe2Me -> 7
        else -> throw Exception("unsupported transfer option")
    }
}
