/*
 * Builds the Source a transfer request needs from a chosen transfer option or from an entered bank
 * card. Wallet, linked-card and SberPay options each map to their own Source kind with fixed type
 * constants. A bank card goes through toCardSource, which also takes csc and the link-to-wallet
 * choice. Missing required values throw IllegalArgumentException through requireNotNull.
 */
package app.transfers.mapping

import app.transfer.model.Source
import app.transfer.model.SourceBankCard
import app.transfer.model.SourceLinkedBankCard
import app.transfer.model.SourceSberPay
import app.transfer.model.SourceWallet
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.transfers.api.model.SourceConfirmType
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.YandexMoneyInstrumentType

/**
 * Converts [TransferOption] to [Source]
 * @throws IllegalArgumentException
 * @throws UnsupportedOperationException
 */
fun TransferOption.toTransferSource(csc: String?): Source {
    // A linked card needs both its id and csc, so a null in either throws. Wallet and SberPay
    // ignore csc. TransferOptionBankCard has no case here and reaches the else branch.
    return when (this) {
        is TransferOptionWallet -> SourceWallet(
            SourceType.YOO_MONEY,
            YandexMoneyInstrumentType.WALLET
        )
        is TransferOptionLinkedBankCard -> SourceLinkedBankCard(
            SourceType.YOO_MONEY,
            YandexMoneyInstrumentType.LINKED_BANK_CARD,
            requireNotNull(id),
            requireNotNull(csc)
        )
        is TransferOptionSberPay -> SourceSberPay(
            SourceType.SBER_PAY,
            SourceConfirmType.APP_TO_APP,
            phone
        )
        else -> throw UnsupportedOperationException("unsupported type $this")
    }
}

/**
 * Converts [BankCard] to [SourceBankCard]
 * @param [linkCardToWallet] whether the card should be linked to the wallet
 * @throws IllegalArgumentException
 */
fun BankCard.toCardSource(csc: String?, linkCardToWallet: Boolean): SourceBankCard {
    // Both expiry and csc must be non-null. The year is sent as its plain digits and the month is
    // zero-padded, so month 3 becomes "03".
    return SourceBankCard(
        SourceType.BANK_CARD,
        cardNumber,
        requireNotNull(expiry).year.toString(),
        formatMonth(requireNotNull(expiry).month),
        requireNotNull(csc),
        cardholderName,
        linkCardToWallet
    )
}

private fun formatMonth(month: Int): String {
    return String.format("%02d", month)
}
