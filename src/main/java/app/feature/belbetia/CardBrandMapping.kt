/*
 * Maps each card brand to its code type; as an exhaustive when expression, a new CardBrand will
 * not compile until it is mapped.
 */
package app.feature.belbetia

import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.quasano.money.cards.entity.CardBrand

fun CardBrand.toCodeType(): CodeType {
    return when (this) {
        CardBrand.MASTER_CARD -> CodeType.CVC
        CardBrand.VISA -> CodeType.CVV
        CardBrand.MIR -> CodeType.CVP
    }
}
