/*
 * Maps content-layer SNG card options and types into transfer items that use the banks-model card
 * type.
 */
package app.transfer.sng

import app.content.SngCardOption
import ru.quasano.money.immutable.content.model.SngBankCardType

/**
 * Four known types map by name to the banks-model constant of the same name. Null or any other
 * value becomes UNKNOWN.
 */
fun SngBankCardType?.toSngBankCardType(): ru.quasano.money.banks.model.SngBankCardType = when (this) {
        SngBankCardType.KORTIMILLI -> ru.quasano.money.banks.model.SngBankCardType.KORTIMILLI
        SngBankCardType.ELCART -> ru.quasano.money.banks.model.SngBankCardType.ELCART
        SngBankCardType.MIR -> ru.quasano.money.banks.model.SngBankCardType.MIR
        SngBankCardType.ARCA -> ru.quasano.money.banks.model.SngBankCardType.ARCA
        else -> ru.quasano.money.banks.model.SngBankCardType.UNKNOWN
    }


fun SngCardOption.toTransferToSngItem(): TransferToSngItem = TransferToSngItem(
    cardType = type.toSngBankCardType(),
    title = title,
    subtitle = subtitle,
    useWithCardProvider = useWithCardProvider
)
