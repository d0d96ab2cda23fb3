/*
 * Two predicates: whether a line has a second article, and whether an availability equals
 * AVAILABLE.
 */
package article

import ru.quasano.money.milanor.paper.domain.Availability

internal fun ArticleLine.hasSecondArticle(): Boolean {
    return secondArticle != null
}

internal fun Availability.isAvailable(): Boolean {
    return this == Availability.AVAILABLE
}
