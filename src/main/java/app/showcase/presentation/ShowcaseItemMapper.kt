/*
 * Maps showcase references to list items, one per reference and in the same order. The item type
 * follows from two facts: whether the icon source reports the scid as promoted, and whether the
 * showcase has non-empty bonus points. Every item also carries the icon resource from
 * getIconResource.
 */
package app.showcase.presentation

import ru.quasano.money.payments.model.Mapper
import ru.quasano.money.showcase.model.ShowcaseReference
import app.showcase.list.BrandBonusItem
import app.showcase.list.BrandItem
import app.showcase.list.IconBonusItem
import app.showcase.list.IconItem
import app.showcase.list.ShowcaseListItem

class ShowcaseItemMapper(
    private val iconManager: ShowcaseIconSource
) : Mapper<List<ShowcaseReference>, List<ShowcaseListItem>> {
    override fun map(value: List<ShowcaseReference>): List<ShowcaseListItem> {
        // Presized to the input because exactly one item is added per reference.
        val items = ArrayList<ShowcaseListItem>(value.size)
        value.forEach { showcase ->
            val bonusPoints = showcase.bonusPoints
            // Promoted with bonus points gives BrandBonusItem, promoted without gives BrandItem,
            // not promoted without gives IconItem, and not promoted with gives IconBonusItem.
            // isPromoted can run twice for one showcase when the first branch fails.
            val item = when {
                iconManager.isPromoted(showcase.scid) && bonusPoints != null && bonusPoints.isNotEmpty() ->
                    BrandBonusItem(showcase, iconManager.getIconResource(showcase.scid))

                iconManager.isPromoted(showcase.scid) ->
                    BrandItem(showcase, iconManager.getIconResource(showcase.scid))

                bonusPoints == null || bonusPoints.isEmpty() ->
                    IconItem(showcase, iconManager.getIconResource(showcase.scid))

                else -> IconBonusItem(showcase, iconManager.getIconResource(showcase.scid))
            }
            items.add(item)
        }
        return items
    }
}
