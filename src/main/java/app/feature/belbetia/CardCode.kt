package app.feature.belbetia

import ru.quasano.money.cards.belbeTia.domain.CodeType

/**
 * Secure code of a card to show, with the kind of code ([codeType]) that names it.
 */
data class CardCode(
    val code: String,
    val codeType: CodeType
)
