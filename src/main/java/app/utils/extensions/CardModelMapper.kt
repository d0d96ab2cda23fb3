package app.utils.extensions

import app.elsaro.LinkedBankCard
import app.elsaro.PanFragment
import cards.linked.LinkedCard
import ru.quasano.money.account.models.CardBrand

/**
 * The brand is matched by enum name, so valueOf throws if CardBrand has no entry of that name. A
 * null payment system gives the unknown brand. A freshly loaded card is not unlinked.
 */
fun LinkedBankCard.toCardModel(): LinkedCard {
    return LinkedCard(
        title = title,
        cardId = id,
        number = panFragment.maskCardNumber(),
        brand = paymentSystem?.let { CardBrand.valueOf(it.name) } ?: CardBrand.UNKNOWN,
        isUnlinked = false
    )
}

/**
 * Example: first "123456" and last "7890" give "123456******7890".
 */
private fun PanFragment.maskCardNumber(): String {
    return "${first}******${last}"
}
