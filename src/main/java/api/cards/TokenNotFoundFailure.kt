/*
 * A cards failure carrying a code, described by default through describeFailure(code).
 */
package api.cards

import ru.quasano.money.cards.repository.describeFailure

data class TokenNotFoundFailure(val code: Int, val description: String = describeFailure(code)) : CardsFailure()
