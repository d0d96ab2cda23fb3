/*
 * Converts a Card's payment system, media, free-charge limits and state into display entity types,
 * plus a masked card number. Unrecognised payment systems and media map to null, while any
 * unrecognised state counts as active.
 */
package cards.mapping

import cards.model.Card
import ru.quasano.money.cards.api.model.CardsStateType
import ru.quasano.money.cards.api.model.PaymentSystemType
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.entity.CardBrand
import ru.quasano.money.cards.entity.CardStateTypeEntity
import ru.quasano.money.cards.entity.DetailsCardType
import ru.quasano.money.cards.entity.FreeChargeEntity

fun Card.toCardBrand(): CardBrand? = when (paymentSystem) {
    PaymentSystemType.MASTERCARD -> CardBrand.MASTER_CARD
    PaymentSystemType.VISA -> CardBrand.VISA
    PaymentSystemType.MIR -> CardBrand.MIR
    else -> null
}

/**
 * Pads the last fragment on the left with dots up to the fragment's full length; for example, last
 * 1234 with length 16 gives twelve dots then 1234.
 */
fun Card.toMaskedNumber(): String = panFragment.last.padStart(panFragment.length, '·')

fun Card.toDetailsCardType(): DetailsCardType? = when (media) {
    YmCardType.PLASTIC -> DetailsCardType.YM_CARD
    YmCardType.VIRTUAL -> DetailsCardType.VIRTUAL
    YmCardType.STICKER -> DetailsCardType.STICKER
    else -> null
}

/**
 * Uses only the first free-of-charge entry; a null or empty list gives null. Example: limit 5,
 * used 2 gives limit 5 and remain 3.
 */
fun Card.toFreeChargeEntity(): FreeChargeEntity? {
    return freeOfCharges?.firstOrNull()?.let {
        FreeChargeEntity(
            limit = it.limit,
            remain = it.limit - it.used,
            duration = it.duration
        )
    }
}

/**
 * Any state other than these three, including new ones, maps to ACTIVE.
 */
fun Card.toCardStateType(): CardStateTypeEntity = when (state.type) {
    CardsStateType.BLOCKED -> CardStateTypeEntity.BLOCKED
    CardsStateType.ISSUED -> CardStateTypeEntity.ISSUED
    CardsStateType.CLOSED -> CardStateTypeEntity.CLOSED
    else -> CardStateTypeEntity.ACTIVE
}
