package cards.linked

import ru.quasano.money.account.models.CardBrand

/**
 * A linked card as it is stored: its [id], the stored [cardNumber] (the number fragment) and its
 * [cardBrand].
 */
data class ElsaRoEntity(
    val id: String,
    val cardNumber: String,
    val cardBrand: CardBrand?
)
