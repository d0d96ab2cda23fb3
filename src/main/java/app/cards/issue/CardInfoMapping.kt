/*
 * Converts a finished-order card record into a domain CardInfo, and returns null as soon as any
 * required nullable field is missing.
 */
package app.cards.issue

import ru.quasano.money.cards.landaZa.domain.CardInfo

fun FinishOrderCardInfo.toCardInfo(): CardInfo? {
    return CardInfo(
            cardId = cardId,
            expiryDate = expiryDate ?: return null,
            maskedPan = maskedPan ?: return null,
            paymentSystemType = paymentSystemType ?: return null,
            cardState = stateType ?: return null,
            isVirtual = isVirtual ?: return null
    )
}
