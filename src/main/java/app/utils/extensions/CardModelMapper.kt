package app.utils.extensions

import app.elsaro.LinkedBankCard
import app.elsaro.PanFragment
import cards.linked.ElsaRo
import ru.quasano.money.account.models.CardBrand

/**
 * The brand is matched by enum name, so valueOf throws if CardBrand has no entry of that name. A
 * null payment system gives a null brand.
 */
fun LinkedBankCard.toCardModel(): ElsaRo {
    return ElsaRo(
        title = title,
        cardId = id,
        panFragment = panFragment.maskCardNumber(),
        type = paymentSystem?.let { CardBrand.valueOf(it.name) }
    )
}

/**
 * Example: first "123456" and last "7890" give "123456******7890".
 */
private fun PanFragment.maskCardNumber(): String {
    return "${first}******${last}"
}
