package app.cards.issue

import ru.quasano.money.cards.landaZa.domain.CardInfo

/**
 * Returns null when any optional field is missing, so callers never receive a partial card.
 */
fun FinishOrderCardInfo.toCardInfo(): CardInfo? {
    return CardInfo(
            id = cardId,
            expiryDate = expiryDate ?: return null,
            maskedPan = maskedPan ?: return null,
            paymentSystem = paymentSystemType ?: return null,
            state = stateType ?: return null,
            isVirtual = isVirtual ?: return null
    )
}
