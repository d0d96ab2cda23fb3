/*
 * Lists the row kinds of a card list: a card, an add entry, a header and progress.
 */
package app.cards2

import com.yandex.money.api.model.ExternalCard

sealed class CardSelection {
    class CardItem(val card: ExternalCard) : CardSelection()
    object AddCardItem : CardSelection()
    object SectionHeaderItem : CardSelection()
    object ProgressItem : CardSelection()
}
